-- Sample drug-database content for the stand-ins in the stubs module and for the FDB entities
-- mapped in fdb.hbm.xml. Made-up drugs only. Run by Hibernate (hbm2ddl import_files) after the
-- schema is created: the mapped FDB tables exist by then; the tables that no entity maps are
-- created here. Ids use disjoint ranges (routed generic 1001-1008, GCN_SEQNO 11001-19001, MEDID
-- 200101-200901, routed drug 30xxx, routed dose form drug 40xxx, routed dose form generic 50xxx).
-- The codes (severity levels, clinical effects, dose routes and types, dose units, duplicate
-- allowances) are those of the project's lookup seed.

-- Tables that no entity maps (stand-in only)

DROP TABLE IF EXISTS FDB_DISPENSABLE_GENERIC;
CREATE TABLE FDB_DISPENSABLE_GENERIC (
    GCN_SEQNO BIGINT PRIMARY KEY,
    DESCRIPTION VARCHAR(255) NOT NULL,
    RTGENID BIGINT NOT NULL,
    OBSOLETE_IND INT DEFAULT 0 NOT NULL
);

-- GCN_SEQNO 0: no dispensable generic (a device or a VA-only product)
DROP TABLE IF EXISTS FDB_DISPENSABLE_DRUG;
CREATE TABLE FDB_DISPENSABLE_DRUG (
    MEDID BIGINT PRIMARY KEY,
    DESCRIPTION VARCHAR(255) NOT NULL,
    GCN_SEQNO BIGINT DEFAULT 0 NOT NULL,
    STATUS_CODE VARCHAR(2) DEFAULT '0' NOT NULL,
    DEVICE_IND INT DEFAULT 0 NOT NULL,
    PRIVATE_LABELER_IND INT DEFAULT 0 NOT NULL,
    REPACKAGER_IND INT DEFAULT 0 NOT NULL,
    OBSOLETE_IND INT DEFAULT 0 NOT NULL
);

DROP TABLE IF EXISTS FDB_ROUTED_DRUG;
CREATE TABLE FDB_ROUTED_DRUG (
    RMID BIGINT PRIMARY KEY,
    DESCRIPTION VARCHAR(255) NOT NULL,
    OBSOLETE_IND INT DEFAULT 0 NOT NULL
);

DROP TABLE IF EXISTS FDB_RTDF_DRUG;
CREATE TABLE FDB_RTDF_DRUG (
    RTDF_MEDID BIGINT PRIMARY KEY,
    DESCRIPTION VARCHAR(255) NOT NULL,
    OBSOLETE_IND INT DEFAULT 0 NOT NULL
);

DROP TABLE IF EXISTS FDB_RTDF_GENERIC;
CREATE TABLE FDB_RTDF_GENERIC (
    RTDF_GENID BIGINT PRIMARY KEY,
    DESCRIPTION VARCHAR(255) NOT NULL,
    OBSOLETE_IND INT DEFAULT 0 NOT NULL
);

-- the duplicate-therapy classes of each GCN_SEQNO
DROP TABLE IF EXISTS FDB_GCN_DTCLASS;
CREATE TABLE FDB_GCN_DTCLASS (
    GCN_SEQNO BIGINT NOT NULL,
    DTCID BIGINT NOT NULL,
    PRIMARY KEY (GCN_SEQNO, DTCID)
);

DROP TABLE IF EXISTS FDB_DDIM_SEVERITY;
CREATE TABLE FDB_DDIM_SEVERITY (
    SEVERITYLEVELCODE VARCHAR(1) PRIMARY KEY,
    DESCRIPTION VARCHAR(255) NOT NULL
);

-- VA customizations loaded into the drug database (the tables of the custom update files, with the
-- columns the stand-ins read); the stand-ins let them win over the drug-database rows.
DROP TABLE IF EXISTS FDB_CUSTOM_DOSING;
CREATE TABLE FDB_CUSTOM_DOSING (
    CONCEPTTYPE BIGINT NOT NULL,
    CONCEPTID BIGINT NOT NULL,
    AGELOWINDAYS BIGINT NOT NULL,
    AGEHIGHINDAYS BIGINT NOT NULL,
    DOSEROUTEID VARCHAR(10) NOT NULL,
    DOSETYPEID VARCHAR(10) NOT NULL,
    FDBDX VARCHAR(20) NOT NULL,
    HITTYPE BIGINT NOT NULL,
    DOSELOW DOUBLE,
    DOSELOWUNITS VARCHAR(255),
    DOSEHIGH DOUBLE,
    DOSEHIGHUNITS VARCHAR(255),
    DOSEFORMLOW DOUBLE,
    DOSEFORMLOWUNITS VARCHAR(255),
    DOSEFORMHIGH DOUBLE,
    DOSEFORMHIGHUNITS VARCHAR(255),
    MAXSINGLEDOSE DOUBLE,
    MAXSINGLEDOSEUNITS VARCHAR(255),
    MAXSINGLEDOSEFORMUNITS VARCHAR(255),
    MAXDAILYDOSE DOUBLE,
    MAXDAILYDOSEUNITS VARCHAR(255),
    MAXDAILYDOSEFORMUNITS VARCHAR(255),
    MAXLIFETIMEDOSE DOUBLE,
    MAXLIFETIMEDOSEUNITS VARCHAR(255),
    FREQUENCYLOW DOUBLE,
    FREQUENCYHIGH DOUBLE,
    MAXDURATION BIGINT,
    PRIMARY KEY (CONCEPTTYPE, CONCEPTID, AGELOWINDAYS, AGEHIGHINDAYS, DOSEROUTEID, DOSETYPEID, FDBDX, HITTYPE)
);

DROP TABLE IF EXISTS FDB_CUSTOM_DTCAT;
CREATE TABLE FDB_CUSTOM_DTCAT (
    DTCID BIGINT PRIMARY KEY,
    CUSTOMSTRING VARCHAR(255),
    CUSTOMDUPALLOWANCE BIGINT,
    CUSTOMDUPALLOWIND INT
);

-- seqno 1 is the pair in the forward direction, 2 the reverse one, each with the interaction
-- row of the same seqno
DROP TABLE IF EXISTS FDB_CUSTOM_DDIM;
CREATE TABLE FDB_CUSTOM_DDIM (
    RTGENID1 BIGINT NOT NULL,
    RTGENID2 BIGINT NOT NULL,
    INTERACTIONID BIGINT NOT NULL,
    SEQNO INT NOT NULL,
    PRIMARY KEY (RTGENID1, RTGENID2, INTERACTIONID, SEQNO)
);

DROP TABLE IF EXISTS FDB_CUSTOM_DDIMINTERACTION;
CREATE TABLE FDB_CUSTOM_DDIMINTERACTION (
    INTERACTIONID BIGINT NOT NULL,
    SEQNO INT NOT NULL,
    DESCRIPTION1 VARCHAR(255),
    SEVERITYLEVELCODE VARCHAR(1),
    MONOGRAPHID BIGINT,
    PRIMARY KEY (INTERACTIONID, SEQNO)
);

-- Drug concepts

INSERT INTO FDB_ROUTED_GENERIC (RTGENID, RTGENIDSTRING, DESCRIPTION, GCNSEQNOUNIQUE, SINGLEINGREDIENTIND, MEDICALDEVICEIND) VALUES
(1001, '1001', 'EXAMPLOZIDE ORAL', NULL, TRUE, FALSE),
(1002, '1002', 'SAMPLOMYCIN ORAL', 12001, TRUE, FALSE),
(1003, '1003', 'TESTAPRIL ORAL', 13001, TRUE, FALSE),
(1004, '1004', 'DEMOPARIN INJECTION', 14001, TRUE, FALSE),
(1005, '1005', 'FICTIVASTATIN ORAL', 15001, TRUE, FALSE),
(1006, '1006', 'PRETENDASTATIN ORAL', 16001, TRUE, FALSE),
(1007, '1007', 'MOCKSARTAN ORAL', 17001, TRUE, FALSE),
(1008, '1008', 'OBSOLETAMINE ORAL', 19001, TRUE, FALSE);

INSERT INTO FDB_DISPENSABLE_GENERIC (GCN_SEQNO, DESCRIPTION, RTGENID, OBSOLETE_IND) VALUES
(11001, 'EXAMPLOZIDE 25 MG TABLET', 1001, 0),
(11002, 'EXAMPLOZIDE 50 MG TABLET', 1001, 0),
(12001, 'SAMPLOMYCIN 250 MG CAPSULE', 1002, 0),
(13001, 'TESTAPRIL 10 MG TABLET', 1003, 0),
(14001, 'DEMOPARIN 5000 UNITS/ML VIAL', 1004, 0),
(15001, 'FICTIVASTATIN 20 MG TABLET', 1005, 0),
(16001, 'PRETENDASTATIN 40 MG TABLET', 1006, 0),
(17001, 'MOCKSARTAN 50 MG TABLET', 1007, 0),
(19001, 'OBSOLETAMINE 5 MG TABLET', 1008, 1);

INSERT INTO FDB_DISPENSABLE_DRUG (MEDID, DESCRIPTION, GCN_SEQNO, STATUS_CODE, DEVICE_IND, PRIVATE_LABELER_IND, REPACKAGER_IND, OBSOLETE_IND) VALUES
(200101, 'EXAMPLOZIDE 25 MG TABLET', 11001, '0', 0, 0, 0, 0),
(200102, 'EXAMPLOZIDE 50 MG TABLET', 11002, '0', 0, 0, 0, 0),
(200103, 'EXAMPLOZIDE 25 MG TABLET (REPACKAGED)', 11001, '0', 0, 0, 1, 0),
(200201, 'SAMPLOMYCIN 250 MG CAPSULE', 12001, '0', 0, 0, 0, 0),
(200301, 'TESTAPRIL 10 MG TABLET (PRIVATE LABEL)', 13001, '1', 0, 1, 0, 0),
(200401, 'DEMOPARIN 5000 UNITS/ML VIAL', 14001, '0', 0, 0, 0, 0),
(200501, 'FICTIVASTATIN 20 MG TABLET', 15001, '0', 0, 0, 0, 0),
(200502, 'FICTIVASTATIN 20 MG TABLET (STATUS 5)', 15001, '5', 0, 0, 0, 0),
(200601, 'PRETENDASTATIN 40 MG TABLET', 16001, '0', 0, 0, 0, 0),
(200701, 'MOCKSARTAN 50 MG TABLET', 17001, '0', 0, 0, 0, 0),
(200801, 'TESTING SYRINGE 1 ML', 0, '0', 1, 0, 0, 0),
(200802, 'EXAMPLOZIDE COMPOUNDED SUSPENSION', 0, '0', 0, 0, 0, 0),
(200901, 'OBSOLETAMINE 5 MG TABLET', 19001, '9', 0, 0, 0, 1);

INSERT INTO FDB_ROUTED_DRUG (RMID, DESCRIPTION, OBSOLETE_IND) VALUES
(30101, 'EXAMPLOZIDE ORAL', 0),
(30401, 'DEMOPARIN SUBCUTANEOUS', 0),
(30901, 'OBSOLETAMINE ORAL', 1);

INSERT INTO FDB_RTDF_DRUG (RTDF_MEDID, DESCRIPTION, OBSOLETE_IND) VALUES
(40101, 'EXAMPLOZIDE ORAL TABLET', 0),
(40201, 'SAMPLOMYCIN ORAL CAPSULE', 0);

INSERT INTO FDB_RTDF_GENERIC (RTDF_GENID, DESCRIPTION, OBSOLETE_IND) VALUES
(50101, 'EXAMPLOZIDE ORAL TABLET', 0),
(50401, 'DEMOPARIN INJECTION SOLUTION', 0);

-- Duplicate therapy

INSERT INTO FDB_DUPLICATETHERAPY (DTCID, DESCRIPTION1, DUPLICATIONALLOWANCE) VALUES
(501, 'LIPID LOWERING AGENTS', 0),
(502, 'RENIN-ANGIOTENSIN AGENTS', 0),
(503, 'DIURETIC AGENTS', 0),
(504, 'ANTIHYPERTENSIVE AGENTS', 1);

INSERT INTO FDB_GCN_DTCLASS (GCN_SEQNO, DTCID) VALUES
(15001, 501), (16001, 501),
(13001, 502), (17001, 502),
(11001, 503), (11002, 503),
(11001, 504), (11002, 504), (13001, 504), (17001, 504);

INSERT INTO FDB_CUSTOM_DTCAT (DTCID, CUSTOMSTRING, CUSTOMDUPALLOWANCE, CUSTOMDUPALLOWIND) VALUES
(502, 'RENIN-ANGIOTENSIN AGENTS (VA)', 1, 1);

-- Dosing: dose routes and types, then dose ranges (concept type 6 = GCN_SEQNO, 5 = routed generic)

INSERT INTO FDB_DOSEROUTE (DOSEROUTEID, DESCRIPTION1) VALUES
('1', 'ORAL'),
('2', 'INTRAVENOUS'),
('3', 'SUBCUTANEOUS'),
('4', 'INTRAMUSCULAR');

INSERT INTO FDB_DOSETYPE (DOSETYPEID, DESCRIPTION1) VALUES
('1', 'MAINTENANCE'),
('2', 'LOADING'),
('3', 'PROPHYLAXIS');

INSERT INTO FDB_DOSING (CONCEPTTYPE, CONCEPTID, AGELOWINDAYS, AGEHIGHINDAYS, DOSEROUTEID, DOSETYPEID, FDBDX, HITTYPE,
    DOSELOW, DOSELOWUNITS, DOSEHIGH, DOSEHIGHUNITS, DOSEFORMLOW, DOSEFORMLOWUNITS, DOSEFORMHIGH, DOSEFORMHIGHUNITS,
    MAXSINGLEDOSE, MAXSINGLEDOSEUNITS, MAXDAILYDOSE, MAXDAILYDOSEUNITS, MAXDAILYDOSEFORM, MAXDAILYDOSEFORMUNITS,
    FREQUENCYLOW, FREQUENCYHIGH, MAXDURATION, WEIGHTREQUIREDIND, BSAREQUIREDIND) VALUES
(6, 11001, 6570, 54750, '1', '1', '999', 1, 12.5, 'mg', 50, 'mg', 0.5, 'tablet', 2, 'tablet', 50, 'mg', 50, 'mg/day', 2, 'tablet', 1, 2, NULL, 0, 0),
(6, 11001, 365, 6569, '1', '1', '999', 1, 0.5, 'mg/kg', 1, 'mg/kg', NULL, NULL, NULL, NULL, 1, 'mg/kg', 2, 'mg/kg/day', NULL, NULL, 1, 2, NULL, 1, 0),
(6, 12001, 6570, 54750, '1', '1', '999', 1, 250, 'mg', 500, 'mg', 1, 'capsule', 2, 'capsule', 500, 'mg', 2000, 'mg/day', 8, 'capsule', 2, 4, 14, 0, 0),
(6, 12001, 6570, 54750, '1', '2', '999', 1, 500, 'mg', 1000, 'mg', 2, 'capsule', 4, 'capsule', 1000, 'mg', 1000, 'mg/day', 4, 'capsule', 1, 1, 1, 0, 0),
(6, 13001, 6570, 54750, '1', '1', '999', 1, 5, 'mg', 40, 'mg', 0.5, 'tablet', 4, 'tablet', 40, 'mg', 40, 'mg/day', 4, 'tablet', 1, 2, NULL, 0, 0),
(6, 14001, 6570, 54750, '3', '3', '999', 1, 5000, 'units', 5000, 'units', 1, 'mL', 1, 'mL', 5000, 'units', 15000, 'units/day', 3, 'mL', 2, 3, 14, 0, 0),
(6, 14001, 6570, 54750, '2', '2', '999', 1, 80, 'units/kg', 80, 'units/kg', NULL, NULL, NULL, NULL, 10000, 'units', 10000, 'units/day', NULL, NULL, 1, 1, 1, 1, 0),
(5, 1005, 6570, 54750, '1', '1', '999', 1, 10, 'mg', 80, 'mg', 0.5, 'tablet', 4, 'tablet', 80, 'mg', 80, 'mg/day', 4, 'tablet', 1, 1, NULL, 0, 0);

INSERT INTO FDB_CUSTOM_DOSING (CONCEPTTYPE, CONCEPTID, AGELOWINDAYS, AGEHIGHINDAYS, DOSEROUTEID, DOSETYPEID, FDBDX, HITTYPE,
    DOSELOW, DOSELOWUNITS, DOSEHIGH, DOSEHIGHUNITS, DOSEFORMLOW, DOSEFORMLOWUNITS, DOSEFORMHIGH, DOSEFORMHIGHUNITS,
    MAXSINGLEDOSE, MAXSINGLEDOSEUNITS, MAXDAILYDOSE, MAXDAILYDOSEUNITS, MAXDAILYDOSEFORMUNITS,
    FREQUENCYLOW, FREQUENCYHIGH, MAXDURATION) VALUES
(6, 13001, 6570, 54750, '1', '1', '999', 1, 2.5, 'mg', 20, 'mg', 0.25, 'tablet', 2, 'tablet', 20, 'mg', 20, 'mg/day', 'tablet', 1, 1, NULL),
(6, 15001, 6570, 54750, '1', '1', '999', 1, 10, 'mg', 40, 'mg', 0.5, 'tablet', 2, 'tablet', 40, 'mg', 40, 'mg/day', 'tablet', 1, 1, NULL);

-- Drug-drug interactions: forward ids up to 16000, the reverse interaction of id n is 32000 - n.
-- Each pair is linked both ways: (a, b, n) and (b, a, 32000 - n).

INSERT INTO FDB_DDIM_SEVERITY (SEVERITYLEVELCODE, DESCRIPTION) VALUES
('1', 'Contraindicated Drug Combination'),
('2', 'Severe Interaction'),
('3', 'Moderate Interaction');

INSERT INTO FDB_DDIMINTERACTION (INTERACTIONID, DESCRIPTION1, SEVERITYLEVELCODE, MONOGRAPHID, DOCMFGIND, DOCHUMANTRIALIND,
    DOCANIMALSTUDYIND, DOCMTGABSTRACTIND, DOCRVWARTICLEIND, DOCCASERPTIND, CLINICALEFFECTCODE1, CLINICALEFFECTCODE2) VALUES
(101, 'EXAMPLOZIDE/SAMPLOMYCIN', '2', 701, 0, 1, 0, 0, 1, 0, 'INO', 'TOX'),
(31899, 'SAMPLOMYCIN/EXAMPLOZIDE', '2', 701, 0, 1, 0, 0, 1, 0, 'INP', 'TOX'),
(102, 'TESTAPRIL/DEMOPARIN', '3', 702, 1, 0, 0, 0, 1, 1, 'ADD', NULL),
(31898, 'DEMOPARIN/TESTAPRIL', '3', 702, 1, 0, 0, 0, 1, 1, 'ADD', NULL),
(103, 'FICTIVASTATIN/SAMPLOMYCIN', '1', 703, 1, 1, 0, 0, 0, 1, 'INO', 'TOX'),
(31897, 'SAMPLOMYCIN/FICTIVASTATIN', '1', 703, 1, 1, 0, 0, 0, 1, 'INP', 'TOX');

INSERT INTO FDB_DDIMDRUGLINK (RTGENID1, RTGENID2, INTERACTIONID) VALUES
(1001, 1002, 101),
(1002, 1001, 31899),
(1003, 1004, 102),
(1004, 1003, 31898),
(1005, 1002, 103),
(1002, 1005, 31897);

-- VA customizations: interaction 50001 replaces 102 for TESTAPRIL/DEMOPARIN with severity 1;
-- 50002 (MOCKSARTAN/DEMOPARIN) exists only in the VA data and has no monograph.
INSERT INTO FDB_CUSTOM_DDIM (RTGENID1, RTGENID2, INTERACTIONID, SEQNO) VALUES
(1003, 1004, 50001, 1),
(1004, 1003, 50001, 2),
(1007, 1004, 50002, 1),
(1004, 1007, 50002, 2);

INSERT INTO FDB_CUSTOM_DDIMINTERACTION (INTERACTIONID, SEQNO, DESCRIPTION1, SEVERITYLEVELCODE, MONOGRAPHID) VALUES
(50001, 1, 'TESTAPRIL/DEMOPARIN', '1', 702),
(50001, 2, 'DEMOPARIN/TESTAPRIL', '1', 702),
(50002, 1, 'MOCKSARTAN/DEMOPARIN', '2', NULL),
(50002, 2, 'DEMOPARIN/MOCKSARTAN', '2', NULL);

-- Monograph lines: the first line of each section starts with its label; format code 1 continues
-- the text, 2 starts a new paragraph. Section codes: T title, L severity level, A mechanism of
-- action, E clinical effects, P predisposing factors, M patient management, D discussion,
-- R references (the REFERENCES: heading first), Z disclaimer.
INSERT INTO FDB_MONOGRAPH_DDIM (LANGUAGEID, VERSIONCODE, MONOGRAPHID, SEQUENCENUMBER, SECTIONCODE, FORMATCODE, LINETEXT) VALUES
(1, 'FDB-P', 701, 1, 'T', '1', 'MONOGRAPH TITLE:  Examplozide/Samplomycin'),
(1, 'FDB-P', 701, 2, 'L', '1', 'SEVERITY LEVEL:  2-Severe Interaction: Action is required to reduce the risk of severe adverse interaction.'),
(1, 'FDB-P', 701, 3, 'A', '1', 'MECHANISM OF ACTION:  Samplomycin may slow the clearance of examplozide.'),
(1, 'FDB-P', 701, 4, 'E', '1', 'CLINICAL EFFECTS:  Higher examplozide levels may lower blood pressure '),
(1, 'FDB-P', 701, 5, 'E', '1', 'and potassium levels.'),
(1, 'FDB-P', 701, 6, 'P', '1', 'PREDISPOSING FACTORS:  Kidney impairment and advanced age.'),
(1, 'FDB-P', 701, 7, 'M', '1', 'PATIENT MANAGEMENT:  Monitor blood pressure and potassium.'),
(1, 'FDB-P', 701, 8, 'M', '2', 'Consider a lower examplozide dose while samplomycin is given.'),
(1, 'FDB-P', 701, 9, 'D', '1', 'DISCUSSION:  Made-up sample text for tests. It describes no real drug.'),
(1, 'FDB-P', 701, 10, 'R', '1', 'REFERENCES:'),
(1, 'FDB-P', 701, 11, 'R', '1', '1.Sample A, Example B. A made-up interaction study. Test J 2020, 1(1):1-2.'),
(1, 'FDB-P', 701, 12, 'R', '1', '2.Example C. Another made-up reference. Test J 2021, 2(1):3-4.'),
(1, 'FDB-P', 701, 13, 'Z', '1', 'DISCLAIMER:  Sample data for tests only. '),
(1, 'FDB-P', 701, 14, 'Z', '1', 'Not for use in patient care.'),
(1, 'FDB-P', 702, 1, 'T', '1', 'MONOGRAPH TITLE:  Testapril/Demoparin'),
(1, 'FDB-P', 702, 2, 'L', '1', 'SEVERITY LEVEL:  3-Moderate Interaction: Assess the risk to the patient and take action as needed.'),
(1, 'FDB-P', 702, 3, 'A', '1', 'MECHANISM OF ACTION:  Both drugs may raise potassium levels.'),
(1, 'FDB-P', 702, 4, 'E', '1', 'CLINICAL EFFECTS:  Concurrent use may raise potassium levels.'),
(1, 'FDB-P', 702, 5, 'P', '1', 'PREDISPOSING FACTORS:  Kidney impairment and diabetes.'),
(1, 'FDB-P', 702, 6, 'M', '1', 'PATIENT MANAGEMENT:  Check potassium levels during concurrent use.'),
(1, 'FDB-P', 702, 7, 'M', '2', 'Stop demoparin if potassium rises.'),
(1, 'FDB-P', 702, 8, 'D', '1', 'DISCUSSION:  Made-up sample text for tests. It describes no real drug.'),
(1, 'FDB-P', 702, 9, 'R', '1', 'REFERENCES:'),
(1, 'FDB-P', 702, 10, 'R', '1', '1.Sample A, Example B. A made-up interaction study. Test J 2020, 1(1):1-2.'),
(1, 'FDB-P', 702, 11, 'R', '1', '2.Example C. Another made-up reference. Test J 2021, 2(1):3-4.'),
(1, 'FDB-P', 702, 12, 'Z', '1', 'DISCLAIMER:  Sample data for tests only. '),
(1, 'FDB-P', 702, 13, 'Z', '1', 'Not for use in patient care.'),
(1, 'FDB-P', 703, 1, 'T', '1', 'MONOGRAPH TITLE:  Fictivastatin/Samplomycin'),
(1, 'FDB-P', 703, 2, 'L', '1', 'SEVERITY LEVEL:  1-Contraindicated Drug Combination: This drug combination is contraindicated.'),
(1, 'FDB-P', 703, 3, 'A', '1', 'MECHANISM OF ACTION:  Samplomycin may block the breakdown of fictivastatin.'),
(1, 'FDB-P', 703, 4, 'E', '1', 'CLINICAL EFFECTS:  Much higher fictivastatin levels may cause '),
(1, 'FDB-P', 703, 5, 'E', '1', 'muscle damage.'),
(1, 'FDB-P', 703, 6, 'P', '1', 'PREDISPOSING FACTORS:  High fictivastatin doses and advanced age.'),
(1, 'FDB-P', 703, 7, 'M', '1', 'PATIENT MANAGEMENT:  Do not use these drugs together.'),
(1, 'FDB-P', 703, 8, 'M', '2', 'Stop fictivastatin while samplomycin is given.'),
(1, 'FDB-P', 703, 9, 'D', '1', 'DISCUSSION:  Made-up sample text for tests. It describes no real drug.'),
(1, 'FDB-P', 703, 10, 'R', '1', 'REFERENCES:'),
(1, 'FDB-P', 703, 11, 'R', '1', '1.Sample A, Example B. A made-up interaction study. Test J 2020, 1(1):1-2.'),
(1, 'FDB-P', 703, 12, 'R', '1', '2.Example C. Another made-up reference. Test J 2021, 2(1):3-4.'),
(1, 'FDB-P', 703, 13, 'Z', '1', 'DISCLAIMER:  Sample data for tests only. '),
(1, 'FDB-P', 703, 14, 'Z', '1', 'Not for use in patient care.');

-- Version of the drug data

INSERT INTO FDB_VERSION (VERSIONKEY, DBVERSION, BUILDVERSION, FREQUENCY, ISSUEDATE, VERSIONCOMMENT, DBTYPE) VALUES
(1, '1.0', '1', 'WEEKLY', '2024-01-15', 'Made-up sample drug data', 'SAMPLE');
