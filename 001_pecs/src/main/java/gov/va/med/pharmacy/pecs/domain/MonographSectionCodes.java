package gov.va.med.pharmacy.pecs.domain;

/**
 * Holds the section codes of a monograph. Monograph and MonographSection both extend it, so the
 * one SectionCode type is a member of each.
 */
public interface MonographSectionCodes {

    /**
     * The sections of a monograph, with the code each line of the section carries.
     */
    enum SectionCode {
        TITLE("T"),
        MECHANISM_OF_ACTION("A"),
        DISCUSSION("D"),
        CLINICAL_EFFECTS("E"),
        SEVERITY_LEVEL("L"),
        PATIENT_MANAGEMENT("M"),
        PREDISPOSING_FACTORS("P"),
        REFERENCE("R"),
        DISCLAIMER("Z");

        private final String code;

        SectionCode(final String code) {
            this.code = code;
        }

        /**
         * @return the code the lines of this section carry
         */
        public String getCode() {
            return code;
        }

        /**
         * @param code a line's section code
         * @return the section of that code
         * @throws IllegalArgumentException if no section has that code
         */
        public static SectionCode getByValue(final String code) {
            for (final SectionCode sectionCode : values()) {
                if (sectionCode.code.equals(code)) {
                    return sectionCode;
                }
            }
            throw new IllegalArgumentException("Unknown monograph section code " + code);
        }
    }
}
