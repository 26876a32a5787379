-- The rows the project needs in its own tables, loaded by Hibernate right after it has made the
-- schema (hibernate.hbm2ddl.import_files). Statements end with ';' and may span lines.
-- Lookup codes are those of the sample drug data (stubs-data.sql).

-- Workflow statuses: the code is the state id in pecs-workflow.xml, the name what users see.

INSERT INTO STATUS_VA (STATUS_ID, CODE, NAME) VALUES
(1, 'New', 'New'),
(2, 'Modified', 'Modified'),
(3, 'Reviewed', 'Reviewed'),
(4, 'DeleteReviewed', 'Delete Reviewed'),
(5, 'Approved', 'Approved'),
(6, 'Rejected', 'Rejected'),
(7, 'Deleted', 'Deleted');

-- Lookups

INSERT INTO SEVERITY_LEVEL_VA (ID, CODE, NAME, DESCRIPTION, SORT_ORDER, ACTIVE) VALUES
(1, '1', 'Contraindicated Drug Combination', 'Contraindicated Drug Combination', 1, TRUE),
(2, '2', 'Severe Interaction', 'Severe Interaction', 2, TRUE),
(3, '3', 'Moderate Interaction', 'Moderate Interaction', 3, TRUE);

-- The reverse of an effect is the effect seen from the other drug of the interaction.
INSERT INTO CLINICAL_EFFECT_VA (ID, CODE, NAME, DESCRIPTION, SORT_ORDER, ACTIVE) VALUES
(1, 'ADD', 'Additive effects', 'Additive effects', 1, TRUE),
(2, 'INO', 'Increased effect of the object drug', 'Increased effect of the object drug', 2, TRUE),
(3, 'INP', 'Increased effect of the precipitant drug', 'Increased effect of the precipitant drug', 3, TRUE),
(4, 'DEO', 'Decreased effect of the object drug', 'Decreased effect of the object drug', 4, TRUE),
(5, 'DEP', 'Decreased effect of the precipitant drug', 'Decreased effect of the precipitant drug', 5, TRUE),
(6, 'TOX', 'Increased risk of toxicity', 'Increased risk of toxicity', 6, TRUE);
UPDATE CLINICAL_EFFECT_VA SET REVERSE_ID = 1 WHERE CODE = 'ADD';
UPDATE CLINICAL_EFFECT_VA SET REVERSE_ID = 3 WHERE CODE = 'INO';
UPDATE CLINICAL_EFFECT_VA SET REVERSE_ID = 2 WHERE CODE = 'INP';
UPDATE CLINICAL_EFFECT_VA SET REVERSE_ID = 5 WHERE CODE = 'DEO';
UPDATE CLINICAL_EFFECT_VA SET REVERSE_ID = 4 WHERE CODE = 'DEP';
UPDATE CLINICAL_EFFECT_VA SET REVERSE_ID = 6 WHERE CODE = 'TOX';

INSERT INTO DOSE_ROUTE_VA (ID, CODE, NAME, DESCRIPTION, SORT_ORDER, ACTIVE) VALUES
(1, '1', 'ORAL', 'Oral', 1, TRUE),
(2, '2', 'INTRAVENOUS', 'Intravenous', 2, TRUE),
(3, '3', 'SUBCUTANEOUS', 'Subcutaneous', 3, TRUE),
(4, '4', 'INTRAMUSCULAR', 'Intramuscular', 4, TRUE);

INSERT INTO DOSE_TYPE_VA (ID, CODE, NAME, DESCRIPTION, SORT_ORDER, ACTIVE) VALUES
(1, '1', 'MAINTENANCE', 'Maintenance dose', 1, TRUE),
(2, '2', 'LOADING', 'Loading dose', 2, TRUE),
(3, '3', 'PROPHYLAXIS', 'Prophylactic dose', 3, TRUE);

INSERT INTO DOSE_UNIT_TYPE_VA (ID, CODE, NAME, DESCRIPTION, SORT_ORDER, ACTIVE) VALUES
(1, 'MG', 'MG', 'Milligram', 1, TRUE),
(2, 'UNITS', 'UNITS', 'Units', 2, TRUE),
(3, 'TABLET', 'TABLET', 'Tablet', 3, TRUE),
(4, 'CAPSULE', 'CAPSULE', 'Capsule', 4, TRUE),
(5, 'ML', 'ML', 'Millilitre', 5, TRUE);

INSERT INTO HALF_LIFE_UNIT_VA (ID, CODE, NAME, DESCRIPTION, SORT_ORDER, ACTIVE) VALUES
(1, 'MINUTES', 'Minutes', 'Minutes', 1, TRUE),
(2, 'HOURS', 'Hours', 'Hours', 2, TRUE),
(3, 'DAYS', 'Days', 'Days', 3, TRUE);

-- The identifier kinds a drug is searched by (DrugIdentifierType).
INSERT INTO EASY_SEARCH_SELECT_TYPE_VA (ID, CODE, NAME, DESCRIPTION, SORT_ORDER, ACTIVE) VALUES
(1, 'MED_ID', 'Dispensable drug (MEDID)', 'Dispensable drug id', 1, TRUE),
(2, 'GCN_SEQNO', 'Dispensable generic (GCN)', 'Dispensable generic id', 2, TRUE);

-- The concepts drug database update reports are made for.
INSERT INTO COMPARISON_REPORT_CONCEPT_VA (ID, CODE, NAME, DESCRIPTION, SORT_ORDER, ACTIVE) VALUES
(1, 'DR', 'Dose Range', 'Dose range update report', 1, TRUE),
(2, 'DDI', 'Drug-Drug Interaction', 'Drug-drug interaction update report', 2, TRUE),
(3, 'DT', 'Duplicate Therapy', 'Duplicate therapy update report', 3, TRUE),
(4, 'RG', 'Routed Generic', 'Routed generic update report', 4, TRUE);

INSERT INTO DUPLICATE_ALLOWANCE_VA (ID, CODE, NAME) VALUES
(1, 0, 'No duplication allowed'),
(2, 1, 'One duplicate allowed'),
(3, 2, 'Two duplicates allowed');

-- Reference texts of the drug-drug interactions, two of each type.

INSERT INTO REFERENCE_TEXT_VA (REFERENCE_TEXT_VA_ID, REFERENCE_TEXT_TYPE, REFERENCE_TEXT_NAME, REFERENCE_TEXT_DESCRIPTION) VALUES
(1, 'EDI NUMBER', 'EDI-101', 'Evaluation of drug interactions, monograph 101'),
(2, 'EDI NUMBER', 'EDI-102', 'Evaluation of drug interactions, monograph 102'),
(3, 'DI FACTS SEVERITY', 'Major', 'Major: the effects may be life-threatening'),
(4, 'DI FACTS SEVERITY', 'Moderate', 'Moderate: the effects may worsen the condition'),
(5, 'DI FACTS ONSET', 'Rapid', 'Rapid: within 24 hours'),
(6, 'DI FACTS ONSET', 'Delayed', 'Delayed: days to weeks'),
(7, 'DI FACTS DOCUMENTATION', 'Established', 'Established by controlled studies'),
(8, 'DI FACTS DOCUMENTATION', 'Probable', 'Very likely, not proven clinically'),
(9, 'DI FACTS NUMBER', 'DIF-1', 'Drug interaction facts entry 1'),
(10, 'DI FACTS NUMBER', 'DIF-2', 'Drug interaction facts entry 2'),
(11, 'INTERACTION SOURCE', 'Literature', 'Published literature'),
(12, 'INTERACTION SOURCE', 'Manufacturer', 'Manufacturer information'),
(13, 'MEDLINE HITS', 'Few', 'Fewer than ten citations'),
(14, 'MEDLINE HITS', 'Many', 'Ten or more citations'),
(15, 'MICROMEDEX SEVERITY', 'Major', 'Major severity'),
(16, 'MICROMEDEX SEVERITY', 'Moderate', 'Moderate severity'),
(17, 'MICROMEDEX ONSET', 'Rapid', 'Rapid onset'),
(18, 'MICROMEDEX ONSET', 'Delayed', 'Delayed onset'),
(19, 'MICROMEDEX SUBSTANTIATION', 'Good', 'Good documentation'),
(20, 'MICROMEDEX SUBSTANTIATION', 'Fair', 'Fair documentation'),
(21, 'HIGHEST LEVEL OF EVIDENCE', 'Controlled trial', 'Randomized controlled trial'),
(22, 'HIGHEST LEVEL OF EVIDENCE', 'Case report', 'Case reports'),
(23, 'INTERACTION TYPE', 'Pharmacokinetic', 'Changes absorption, distribution, metabolism or excretion'),
(24, 'INTERACTION TYPE', 'Pharmacodynamic', 'Changes the effect at the site of action'),
(25, 'AIDS GUIDELINES', 'Avoid', 'Guidelines advise against the combination'),
(26, 'AIDS GUIDELINES', 'Monitor', 'Guidelines advise monitoring'),
(27, 'PBM CRITERIA', 'Critical', 'Meets the critical interaction criteria'),
(28, 'PBM CRITERIA', 'Significant', 'Meets the significant interaction criteria'),
(29, 'PACKAGE INSERT', 'Contraindicated', 'The package insert contraindicates the combination'),
(30, 'PACKAGE INSERT', 'Caution', 'The package insert advises caution');

-- Users: the enabled ones may work (and approve); a disabled user is refused.

INSERT INTO CT_USERS_VA (CT_USERS_VA_ID, USERNAME, CREATED_DATE, MODIFIED_DATE, USER_ENABLED) VALUES
(1, 'requestor', TIMESTAMP '2024-01-02 09:00:00', TIMESTAMP '2024-01-02 09:00:00', TRUE),
(2, 'reviewer', TIMESTAMP '2024-01-02 09:00:00', TIMESTAMP '2024-01-02 09:00:00', TRUE),
(3, 'approver', TIMESTAMP '2024-01-02 09:00:00', TIMESTAMP '2024-01-02 09:00:00', TRUE),
(4, 'former', TIMESTAMP '2024-01-02 09:00:00', TIMESTAMP '2024-03-01 09:00:00', FALSE);

-- Display settings of the concepts' fields (UserModifiableFieldMetadata): the concept is the DTO's
-- simple name, the field the name in its field annotation. Query results, reports and the detail
-- display include only fields whose path is a mapped property (not a derived value or an entity);
-- query results also leave out paths that join an optional value, which would drop rows.

INSERT INTO USER_MODIFIABLE_FIELD_METADATA_VA (FIELD_ID, CONCEPT_NAME, FIELD_NAME, DISPLAY_NAME, DISPLAY_ORDER,
    INCLUDE_IN_QUERY_RESULTS, INCLUDE_IN_REPORTS, INCLUDE_IN_DETAIL_DISPLAY) VALUES
(1, 'DoseRangeDTO', 'AGEHIGHINDAYS', 'Age High (days)', 10, TRUE, TRUE, TRUE),
(2, 'DoseRangeDTO', 'AGELOWINDAYS', 'Age Low (days)', 20, TRUE, TRUE, TRUE),
(3, 'DoseRangeDTO', 'BSAREQUIREDIND', 'BSA Required', 30, TRUE, TRUE, TRUE),
(4, 'DoseRangeDTO', 'CATEGORY', 'Category', 40, TRUE, TRUE, TRUE),
(5, 'DoseRangeDTO', 'CONCEPTDESCRIPTION', 'Concept Description', 50, FALSE, FALSE, FALSE),
(6, 'DoseRangeDTO', 'CONCEPTID', 'Concept Id', 60, TRUE, TRUE, TRUE),
(7, 'DoseRangeDTO', 'CONCEPTTYPE', 'Concept Type', 70, TRUE, TRUE, TRUE),
(8, 'DoseRangeDTO', 'CRCLTHRESHHOLD', 'CrCl Threshold', 80, TRUE, TRUE, TRUE),
(9, 'DoseRangeDTO', 'CRCLTHRESHHOLDUNITS', 'CrCl Threshold Units', 90, TRUE, TRUE, TRUE),
(10, 'DoseRangeDTO', 'DOSEFORMLOW', 'Dose Form Low', 100, TRUE, TRUE, TRUE),
(11, 'DoseRangeDTO', 'DOSEFORMLOWUNITS', 'Dose Form Low Units', 110, TRUE, TRUE, TRUE),
(12, 'DoseRangeDTO', 'DOSEFORMHIGH', 'Dose Form High', 120, TRUE, TRUE, TRUE),
(13, 'DoseRangeDTO', 'DOSEFORMHIGHUNITS', 'Dose Form High Units', 130, TRUE, TRUE, TRUE),
(14, 'DoseRangeDTO', 'DOSEFORMRATELOW', 'Dose Form Rate Low', 140, TRUE, TRUE, TRUE),
(15, 'DoseRangeDTO', 'DOSEFORMRATELOWUNITS', 'Dose Form Rate Low Units', 150, TRUE, TRUE, TRUE),
(16, 'DoseRangeDTO', 'DOSEFORMRATEHIGH', 'Dose Form Rate High', 160, TRUE, TRUE, TRUE),
(17, 'DoseRangeDTO', 'DOSEFORMRATEHIGHUNITS', 'Dose Form Rate High Units', 170, TRUE, TRUE, TRUE),
(18, 'DoseRangeDTO', 'DOSELOW', 'Dose Low', 180, TRUE, TRUE, TRUE),
(19, 'DoseRangeDTO', 'DOSELOWUNITS', 'Dose Low Units', 190, TRUE, TRUE, TRUE),
(20, 'DoseRangeDTO', 'DOSEHIGH', 'Dose High', 200, TRUE, TRUE, TRUE),
(21, 'DoseRangeDTO', 'DOSEHIGHUNITS', 'Dose High Units', 210, TRUE, TRUE, TRUE),
(22, 'DoseRangeDTO', 'DOSERATELOWUNITS', 'Dose Rate Low Units', 220, TRUE, TRUE, TRUE),
(23, 'DoseRangeDTO', 'DOSERATEHIGH', 'Dose Rate High', 230, TRUE, TRUE, TRUE),
(24, 'DoseRangeDTO', 'DOSERATEHIGHUNITS', 'Dose Rate High Units', 240, TRUE, TRUE, TRUE),
(25, 'DoseRangeDTO', 'DOSERATELOW', 'Dose Rate Low', 250, TRUE, TRUE, TRUE),
(26, 'DoseRangeDTO', 'DOSEROUTEDESC', 'Dose Route', 260, TRUE, TRUE, TRUE),
(27, 'DoseRangeDTO', 'DOSEROUTEID', 'Dose Route Id', 270, TRUE, TRUE, TRUE),
(28, 'DoseRangeDTO', 'DOSETYPEDESC', 'Dose Type', 280, TRUE, TRUE, TRUE),
(29, 'DoseRangeDTO', 'DOSETYPEID', 'Dose Type Id', 290, TRUE, TRUE, TRUE),
(30, 'DoseRangeDTO', 'DURATIONLOW', 'Duration Low', 300, TRUE, TRUE, TRUE),
(31, 'DoseRangeDTO', 'DURATIONHIGH', 'Duration High', 310, TRUE, TRUE, TRUE),
(32, 'DoseRangeDTO', 'DXID', 'Diagnosis Id', 320, TRUE, TRUE, TRUE),
(33, 'DoseRangeDTO', 'FDBDX', 'Drug Database Diagnosis', 330, TRUE, TRUE, TRUE),
(34, 'DoseRangeDTO', 'FREQUENCYLOW', 'Frequency Low', 340, TRUE, TRUE, TRUE),
(35, 'DoseRangeDTO', 'FREQUENCYHIGH', 'Frequency High', 350, TRUE, TRUE, TRUE),
(36, 'DoseRangeDTO', 'HIGHELIMINATIONHALFLIFE', 'High Elimination Half-Life', 360, TRUE, TRUE, TRUE),
(37, 'DoseRangeDTO', 'HALFLIFEUNITS', 'Half-Life Units', 370, FALSE, FALSE, FALSE),
(38, 'DoseRangeDTO', 'HEPATICIMPAIRMENTIND', 'Hepatic Impairment', 380, TRUE, TRUE, TRUE),
(39, 'DoseRangeDTO', 'HITTYPE', 'Hit Type', 390, TRUE, TRUE, FALSE),
(40, 'DoseRangeDTO', 'LOWELIMINATIONHALFLIFE', 'Low Elimination Half-Life', 400, TRUE, TRUE, TRUE),
(41, 'DoseRangeDTO', 'MAXDAILYDOSE', 'Max Daily Dose', 410, TRUE, TRUE, TRUE),
(42, 'DoseRangeDTO', 'MAXDAILYDOSEUNITS', 'Max Daily Dose Units', 420, TRUE, TRUE, TRUE),
(43, 'DoseRangeDTO', 'MAXDAILYDOSEFORM', 'Max Daily Dose Form', 430, TRUE, TRUE, TRUE),
(44, 'DoseRangeDTO', 'MAXDAILYDOSEFORMUNITS', 'Max Daily Dose Form Units', 440, TRUE, TRUE, TRUE),
(45, 'DoseRangeDTO', 'MAXDAILYDOSERATE', 'Max Daily Dose Rate', 450, TRUE, TRUE, TRUE),
(46, 'DoseRangeDTO', 'MAXDAILYDOSERATEUNITS', 'Max Daily Dose Rate Units', 460, TRUE, TRUE, TRUE),
(47, 'DoseRangeDTO', 'MAXDAILYDOSEFORMRATE', 'Max Daily Dose Form Rate', 470, TRUE, TRUE, TRUE),
(48, 'DoseRangeDTO', 'MAXDAILYDOSEFORMRATEUNITS', 'Max Daily Dose Form Rate Units', 480, TRUE, TRUE, TRUE),
(49, 'DoseRangeDTO', 'MAXDURATION', 'Max Duration', 490, TRUE, TRUE, TRUE),
(50, 'DoseRangeDTO', 'MAXLIFETIMEDOSE', 'Max Lifetime Dose', 500, TRUE, TRUE, TRUE),
(51, 'DoseRangeDTO', 'MAXLIFETIMEDOSEUNITS', 'Max Lifetime Dose Units', 510, TRUE, TRUE, TRUE),
(52, 'DoseRangeDTO', 'MAXLIFETIMEDOSEFORM', 'Max Lifetime Dose Form', 520, TRUE, TRUE, TRUE),
(53, 'DoseRangeDTO', 'MAXLIFETIMEDOSEFORMUNITS', 'Max Lifetime Dose Form Units', 530, TRUE, TRUE, TRUE),
(54, 'DoseRangeDTO', 'MAXSINGLEDOSE', 'Max Single Dose', 540, TRUE, TRUE, TRUE),
(55, 'DoseRangeDTO', 'MAXSINGLEDOSEUNITS', 'Max Single Dose Units', 550, TRUE, TRUE, TRUE),
(56, 'DoseRangeDTO', 'MAXSINGLEDOSEFORM', 'Max Single Dose Form', 560, TRUE, TRUE, TRUE),
(57, 'DoseRangeDTO', 'MAXSINGLEDOSEFORMUNITS', 'Max Single Dose Form Units', 570, TRUE, TRUE, TRUE),
(58, 'DoseRangeDTO', 'MAXSINGLEDOSERATE', 'Max Single Dose Rate', 580, TRUE, TRUE, TRUE),
(59, 'DoseRangeDTO', 'MAXSINGLEDOSERATEUNITS', 'Max Single Dose Rate Units', 590, TRUE, TRUE, TRUE),
(60, 'DoseRangeDTO', 'MAXSINGLEDOSEFORMRATE', 'Max Single Dose Form Rate', 600, TRUE, TRUE, TRUE),
(61, 'DoseRangeDTO', 'MAXSINGLEDOSEFORMRATEUNITS', 'Max Single Dose Form Rate Units', 610, TRUE, TRUE, TRUE),
(62, 'DoseRangeDTO', 'MAXSINGLENTEDOSE', 'Max Single Not-To-Exceed Dose', 620, TRUE, TRUE, TRUE),
(63, 'DoseRangeDTO', 'MAXSINGLENTEDOSEUNIT', 'Max Single Not-To-Exceed Dose Unit', 630, TRUE, TRUE, TRUE),
(64, 'DoseRangeDTO', 'MAXSINGLENTEDOSEFORM', 'Max Single Not-To-Exceed Dose Form', 640, TRUE, TRUE, TRUE),
(65, 'DoseRangeDTO', 'MAXSINGLENTEDOSEFORMUNIT', 'Max Single Not-To-Exceed Dose Form Unit', 650, TRUE, TRUE, TRUE),
(66, 'DoseRangeDTO', 'RENALIMPAIRMENTIND', 'Renal Impairment', 660, TRUE, TRUE, TRUE),
(67, 'DoseRangeDTO', 'WEIGHTREQUIREDIND', 'Weight Required', 670, TRUE, TRUE, TRUE),
(68, 'DoseRangeDTO', 'REFERENCE_TEXT', 'Reference Text', 680, TRUE, TRUE, TRUE),
(69, 'DoseRangeDTO', 'EXPORT_DATE', 'Export Date', 690, FALSE, TRUE, FALSE),
(70, 'DoseRangeDTO', 'ACTION_DATE', 'Action Date', 700, FALSE, TRUE, FALSE),
(71, 'DoseRangeDTO', 'ACTION_REASON', 'Action Reason', 710, FALSE, FALSE, FALSE),
(72, 'DoseRangeDTO', 'ACTION_BY', 'Action By', 720, TRUE, TRUE, TRUE),
(73, 'DoseRangeDTO', 'ASSIGNED_TO', 'Assigned To', 730, TRUE, TRUE, TRUE),
(74, 'DoseRangeDTO', 'CURRENT_ACTION_REASON', 'Current Action Reason', 740, TRUE, TRUE, TRUE),
(75, 'DoseRangeDTO', 'ACTION_STATUS', 'Status', 750, TRUE, TRUE, TRUE),
(76, 'DoseRangeDTO', 'REQUESTOR', 'Requestor', 760, TRUE, TRUE, TRUE),
(77, 'DoseRangeDTO', 'USER_COMMENT_HISTORY', 'User Comments', 770, FALSE, FALSE, FALSE),
(78, 'DoseRangeDTO', 'EXPORT_DATE_DISPLAY_STRING', 'Export Date', 780, TRUE, FALSE, TRUE),
(79, 'DoseRangeDTO', 'ACTION_DATE_DISPLAY_STRING', 'Action Date', 790, TRUE, FALSE, TRUE);

INSERT INTO USER_MODIFIABLE_FIELD_METADATA_VA (FIELD_ID, CONCEPT_NAME, FIELD_NAME, DISPLAY_NAME, DISPLAY_ORDER,
    INCLUDE_IN_QUERY_RESULTS, INCLUDE_IN_REPORTS, INCLUDE_IN_DETAIL_DISPLAY) VALUES
(80, 'DrugDrugInteractionDTO', 'PACKAGE_INSERT', 'Package Insert', 10, TRUE, TRUE, TRUE),
(81, 'DrugDrugInteractionDTO', 'MICROMEDEX_SUBSTANTIATION', 'Micromedex Substantiation', 20, TRUE, TRUE, TRUE),
(82, 'DrugDrugInteractionDTO', 'INTERACTION_SOURCE', 'Interaction Source', 30, TRUE, TRUE, TRUE),
(83, 'DrugDrugInteractionDTO', 'DI_FACTS_ONSET', 'DI Facts Onset', 40, TRUE, TRUE, TRUE),
(84, 'DrugDrugInteractionDTO', 'LEVEL_OF_EVIDENCE', 'Highest Level of Evidence', 50, TRUE, TRUE, TRUE),
(85, 'DrugDrugInteractionDTO', 'PBM_CRITERIA', 'PBM Criteria', 60, TRUE, TRUE, TRUE),
(86, 'DrugDrugInteractionDTO', 'DI_FACTS_NUMBER', 'DI Facts Number', 70, TRUE, TRUE, TRUE),
(87, 'DrugDrugInteractionDTO', 'EDI_NUMBER', 'EDI Number', 80, TRUE, TRUE, TRUE),
(88, 'DrugDrugInteractionDTO', 'MICROMEDEX_SEVERITY', 'Micromedex Severity', 90, TRUE, TRUE, TRUE),
(89, 'DrugDrugInteractionDTO', 'DI_FACTS_DOCUMENTATION', 'DI Facts Documentation', 100, TRUE, TRUE, TRUE),
(90, 'DrugDrugInteractionDTO', 'DI_FACTS_SEVERITY', 'DI Facts Severity', 110, TRUE, TRUE, TRUE),
(91, 'DrugDrugInteractionDTO', 'INTERACTION_TYPE', 'Interaction Type', 120, TRUE, TRUE, TRUE),
(92, 'DrugDrugInteractionDTO', 'MEDLINE_HITS', 'Medline Hits', 130, TRUE, TRUE, TRUE),
(93, 'DrugDrugInteractionDTO', 'MICROMEDEX_ONSET', 'Micromedex Onset', 140, TRUE, TRUE, TRUE),
(94, 'DrugDrugInteractionDTO', 'AIDS_GUIDELINES', 'AIDS Guidelines', 150, TRUE, TRUE, TRUE),
(95, 'DrugDrugInteractionDTO', 'EDI_TEXT', 'EDI Text', 160, TRUE, TRUE, TRUE),
(96, 'DrugDrugInteractionDTO', 'DI_FACTS_TEXT', 'DI Facts Text', 170, TRUE, TRUE, TRUE),
(97, 'DrugDrugInteractionDTO', 'MICROMEDEX_TEXT', 'Micromedex Text', 180, TRUE, TRUE, TRUE),
(98, 'DrugDrugInteractionDTO', 'MEDLINE_TEXT', 'Medline Text', 190, TRUE, TRUE, TRUE),
(99, 'DrugDrugInteractionDTO', 'PACKAGE_INSERT_TEXT', 'Package Insert Text', 200, TRUE, TRUE, TRUE),
(100, 'DrugDrugInteractionDTO', 'PBM_CRITERIA_TEXT', 'PBM Criteria Text', 210, TRUE, TRUE, TRUE),
(101, 'DrugDrugInteractionDTO', 'AIDS_GUIDELINES_TEXT', 'AIDS Guidelines Text', 220, TRUE, TRUE, TRUE),
(102, 'DrugDrugInteractionDTO', 'GROUP_DISCUSSION', 'Group Discussion', 230, TRUE, TRUE, TRUE),
(103, 'DrugDrugInteractionDTO', 'INTERACTIONID', 'Interaction Id', 240, TRUE, TRUE, TRUE),
(104, 'DrugDrugInteractionDTO', 'DESCRIPTION1', 'Description', 250, TRUE, TRUE, TRUE),
(105, 'DrugDrugInteractionDTO', 'REVERSE_FDB_ID', 'Reverse Drug Database Id', 260, TRUE, TRUE, TRUE),
(106, 'DrugDrugInteractionDTO', 'SEVERITYLEVELCODE', 'Severity Level', 270, TRUE, TRUE, TRUE),
(107, 'DrugDrugInteractionDTO', 'MONOGRAPHID', 'Monograph Id', 280, TRUE, TRUE, TRUE),
(108, 'DrugDrugInteractionDTO', 'CLINICALEFFECTCODE1', 'Clinical Effect 1', 290, TRUE, TRUE, TRUE),
(109, 'DrugDrugInteractionDTO', 'CLINICALEFFECTCODE2', 'Clinical Effect 2', 300, FALSE, TRUE, TRUE),
(110, 'DrugDrugInteractionDTO', 'FDB_ID', 'Drug Database Id', 310, TRUE, TRUE, TRUE),
(111, 'DrugDrugInteractionDTO', 'DOCHUMANTRIALIND', 'Human Trial', 320, TRUE, TRUE, FALSE),
(112, 'DrugDrugInteractionDTO', 'DOCRVWARTICLEIND', 'Review Article', 330, TRUE, TRUE, FALSE),
(113, 'DrugDrugInteractionDTO', 'DOCMTGABSTRACTIND', 'Meeting Abstract', 340, TRUE, TRUE, FALSE),
(114, 'DrugDrugInteractionDTO', 'EDIPAGEREF', 'EDI Page', 350, TRUE, TRUE, FALSE),
(115, 'DrugDrugInteractionDTO', 'DOCANIMALSTUDYIND', 'Animal Study', 360, TRUE, TRUE, FALSE),
(116, 'DrugDrugInteractionDTO', 'DOCMFGIND', 'Manufacturer Information', 370, TRUE, TRUE, FALSE),
(117, 'DrugDrugInteractionDTO', 'DOCCASERPTIND', 'Case Report', 380, TRUE, TRUE, FALSE),
(118, 'DrugDrugInteractionDTO', 'EXPORT_DATE', 'Export Date', 390, FALSE, TRUE, FALSE),
(119, 'DrugDrugInteractionDTO', 'ACTION_DATE', 'Action Date', 400, FALSE, TRUE, FALSE),
(120, 'DrugDrugInteractionDTO', 'ACTION_REASON', 'Action Reason', 410, FALSE, FALSE, FALSE),
(121, 'DrugDrugInteractionDTO', 'ACTION_BY', 'Action By', 420, TRUE, TRUE, TRUE),
(122, 'DrugDrugInteractionDTO', 'ASSIGNED_TO', 'Assigned To', 430, TRUE, TRUE, TRUE),
(123, 'DrugDrugInteractionDTO', 'CURRENT_ACTION_REASON', 'Current Action Reason', 440, TRUE, TRUE, TRUE),
(124, 'DrugDrugInteractionDTO', 'ACTION_STATUS', 'Status', 450, TRUE, TRUE, TRUE),
(125, 'DrugDrugInteractionDTO', 'REQUESTOR', 'Requestor', 460, TRUE, TRUE, TRUE),
(126, 'DrugDrugInteractionDTO', 'USER_COMMENT_HISTORY', 'User Comments', 470, FALSE, FALSE, FALSE),
(127, 'DrugDrugInteractionDTO', 'EXPORT_DATE_DISPLAY_STRING', 'Export Date', 480, TRUE, FALSE, TRUE),
(128, 'DrugDrugInteractionDTO', 'ACTION_DATE_DISPLAY_STRING', 'Action Date', 490, TRUE, FALSE, TRUE);

INSERT INTO USER_MODIFIABLE_FIELD_METADATA_VA (FIELD_ID, CONCEPT_NAME, FIELD_NAME, DISPLAY_NAME, DISPLAY_ORDER,
    INCLUDE_IN_QUERY_RESULTS, INCLUDE_IN_REPORTS, INCLUDE_IN_DETAIL_DISPLAY) VALUES
(129, 'DrugPairDTO', 'REFERENCE_TEXT', 'Reference Text', 10, TRUE, TRUE, TRUE),
(130, 'DrugPairDTO', 'RTGENID1', 'Routed Generic 1 Id', 20, TRUE, TRUE, TRUE),
(131, 'DrugPairDTO', 'RTGENID2', 'Routed Generic 2 Id', 30, TRUE, TRUE, TRUE),
(132, 'DrugPairDTO', 'INTERACTIONID', 'Interaction Id', 40, TRUE, TRUE, TRUE),
(133, 'DrugPairDTO', 'UICATEGORY6', 'UI Category 6', 50, FALSE, FALSE, FALSE),
(134, 'DrugPairDTO', 'FDB_ID', 'Drug Database Id', 60, TRUE, TRUE, TRUE),
(135, 'DrugPairDTO', 'RTGENID1_DESC', 'Routed Generic 1', 70, TRUE, TRUE, TRUE),
(136, 'DrugPairDTO', 'RTGENID2_DESC', 'Routed Generic 2', 80, TRUE, TRUE, TRUE),
(137, 'DrugPairDTO', 'INTERACTIONID_DESC', 'Interaction', 90, TRUE, TRUE, TRUE),
(138, 'DrugPairDTO', 'SEVERITYLEVELCODE', 'Severity Level', 100, TRUE, TRUE, TRUE),
(139, 'DrugPairDTO', 'SEVERITYLEVELCODE_DESC', 'Severity', 110, TRUE, TRUE, TRUE),
(140, 'DrugPairDTO', 'REVERSE_FDB_ID', 'Reverse Drug Database Id', 120, TRUE, TRUE, TRUE),
(141, 'DrugPairDTO', 'EXPORT_DATE', 'Export Date', 130, FALSE, FALSE, FALSE),
(142, 'DrugPairDTO', 'ACTION_DATE', 'Action Date', 140, FALSE, TRUE, FALSE),
(143, 'DrugPairDTO', 'ACTION_REASON', 'Action Reason', 150, FALSE, FALSE, FALSE),
(144, 'DrugPairDTO', 'ACTION_BY', 'Action By', 160, TRUE, TRUE, TRUE),
(145, 'DrugPairDTO', 'ASSIGNED_TO', 'Assigned To', 170, TRUE, TRUE, TRUE),
(146, 'DrugPairDTO', 'CURRENT_ACTION_REASON', 'Current Action Reason', 180, TRUE, TRUE, TRUE),
(147, 'DrugPairDTO', 'ACTION_STATUS', 'Status', 190, TRUE, TRUE, TRUE),
(148, 'DrugPairDTO', 'REQUESTOR', 'Requestor', 200, TRUE, TRUE, TRUE),
(149, 'DrugPairDTO', 'USER_COMMENT_HISTORY', 'User Comments', 210, FALSE, FALSE, FALSE),
(150, 'DrugPairDTO', 'EXPORT_DATE_DISPLAY_STRING', 'Export Date', 220, TRUE, FALSE, TRUE),
(151, 'DrugPairDTO', 'ACTION_DATE_DISPLAY_STRING', 'Action Date', 230, TRUE, FALSE, TRUE);

INSERT INTO USER_MODIFIABLE_FIELD_METADATA_VA (FIELD_ID, CONCEPT_NAME, FIELD_NAME, DISPLAY_NAME, DISPLAY_ORDER,
    INCLUDE_IN_QUERY_RESULTS, INCLUDE_IN_REPORTS, INCLUDE_IN_DETAIL_DISPLAY) VALUES
(152, 'DuplicateTherapyDTO', 'DTCID', 'Class Id', 10, TRUE, TRUE, TRUE),
(153, 'DuplicateTherapyDTO', 'DESCRIPTION', 'Description', 20, TRUE, TRUE, TRUE),
(154, 'DuplicateTherapyDTO', 'CUSTOM_DUP_ALLOWANCE', 'Duplication Allowance', 30, TRUE, TRUE, TRUE),
(155, 'DuplicateTherapyDTO', 'REFERENCE_TEXT', 'Reference Text', 40, TRUE, TRUE, TRUE),
(156, 'DuplicateTherapyDTO', 'EXPORT_DATE', 'Export Date', 50, FALSE, TRUE, FALSE),
(157, 'DuplicateTherapyDTO', 'ACTION_DATE', 'Action Date', 60, FALSE, TRUE, FALSE),
(158, 'DuplicateTherapyDTO', 'ACTION_REASON', 'Action Reason', 70, FALSE, FALSE, FALSE),
(159, 'DuplicateTherapyDTO', 'ACTION_BY', 'Action By', 80, TRUE, TRUE, TRUE),
(160, 'DuplicateTherapyDTO', 'ASSIGNED_TO', 'Assigned To', 90, TRUE, TRUE, TRUE),
(161, 'DuplicateTherapyDTO', 'CURRENT_ACTION_REASON', 'Current Action Reason', 100, TRUE, TRUE, TRUE),
(162, 'DuplicateTherapyDTO', 'ACTION_STATUS', 'Status', 110, TRUE, TRUE, TRUE),
(163, 'DuplicateTherapyDTO', 'REQUESTOR', 'Requestor', 120, TRUE, TRUE, TRUE),
(164, 'DuplicateTherapyDTO', 'USER_COMMENT_HISTORY', 'User Comments', 130, FALSE, FALSE, FALSE),
(165, 'DuplicateTherapyDTO', 'EXPORT_DATE_DISPLAY_STRING', 'Export Date', 140, TRUE, FALSE, TRUE),
(166, 'DuplicateTherapyDTO', 'ACTION_DATE_DISPLAY_STRING', 'Action Date', 150, TRUE, FALSE, TRUE);

INSERT INTO USER_MODIFIABLE_FIELD_METADATA_VA (FIELD_ID, CONCEPT_NAME, FIELD_NAME, DISPLAY_NAME, DISPLAY_ORDER,
    INCLUDE_IN_QUERY_RESULTS, INCLUDE_IN_REPORTS, INCLUDE_IN_DETAIL_DISPLAY) VALUES
(167, 'MonographDTO', 'REFERENCE_TEXT', 'Reference Text', 10, TRUE, TRUE, TRUE),
(168, 'MonographDTO', 'LANGUAGEID', 'Language Id', 20, FALSE, FALSE, FALSE),
(169, 'MonographDTO', 'VA_MONOGRAPH_ID', 'Monograph Id', 30, TRUE, TRUE, TRUE),
(170, 'MonographDTO', 'FDB_ID', 'Drug Database Id', 40, TRUE, TRUE, TRUE),
(171, 'MonographDTO', 'TITLE', 'Title', 50, TRUE, TRUE, TRUE),
(172, 'MonographDTO', 'MECHANISM_OF_ACTION', 'Mechanism of Action', 60, FALSE, FALSE, FALSE),
(173, 'MonographDTO', 'DISCUSSION', 'Discussion', 70, FALSE, FALSE, FALSE),
(174, 'MonographDTO', 'CLINICAL_EFFECTS', 'Clinical Effects', 80, FALSE, FALSE, FALSE),
(175, 'MonographDTO', 'SEVERITY_LEVEL', 'Severity Level', 90, FALSE, FALSE, FALSE),
(176, 'MonographDTO', 'PATIENT_MANAGEMENT', 'Patient Management', 100, FALSE, FALSE, FALSE),
(177, 'MonographDTO', 'PREDISPOSING_FACTORS', 'Predisposing Factors', 110, FALSE, FALSE, FALSE),
(178, 'MonographDTO', 'REFERENCE', 'References', 120, FALSE, FALSE, FALSE),
(179, 'MonographDTO', 'DISCLAIMER', 'Disclaimer', 130, FALSE, FALSE, FALSE),
(180, 'MonographDTO', 'EXPORT_DATE', 'Export Date', 140, FALSE, TRUE, FALSE),
(181, 'MonographDTO', 'ACTION_DATE', 'Action Date', 150, FALSE, TRUE, FALSE),
(182, 'MonographDTO', 'ACTION_REASON', 'Action Reason', 160, FALSE, FALSE, FALSE),
(183, 'MonographDTO', 'ACTION_BY', 'Action By', 170, TRUE, TRUE, TRUE),
(184, 'MonographDTO', 'ASSIGNED_TO', 'Assigned To', 180, TRUE, TRUE, TRUE),
(185, 'MonographDTO', 'CURRENT_ACTION_REASON', 'Current Action Reason', 190, TRUE, TRUE, TRUE),
(186, 'MonographDTO', 'ACTION_STATUS', 'Status', 200, TRUE, TRUE, TRUE),
(187, 'MonographDTO', 'REQUESTOR', 'Requestor', 210, TRUE, TRUE, TRUE),
(188, 'MonographDTO', 'USER_COMMENT_HISTORY', 'User Comments', 220, FALSE, FALSE, FALSE),
(189, 'MonographDTO', 'EXPORT_DATE_DISPLAY_STRING', 'Export Date', 230, TRUE, FALSE, TRUE),
(190, 'MonographDTO', 'ACTION_DATE_DISPLAY_STRING', 'Action Date', 240, TRUE, FALSE, TRUE);
