/*
 * Holds a dose range whose data lives entirely in version objects rather than in fields of its
 * own. An export manager tracks the current, exportable and exported versions. Every getter reads
 * the current version as it is. Every setter first calls getModifiableCurrentVersion, which, when
 * the current version is not modifiable, copies it into a new version appended to the history and
 * makes that the current one. rollBack overwrites the current version with the exportable
 * version's data. Objects built with the no-argument constructor have a null export manager and
 * history until setExportManager and setVersionHistory are called, so any field accessor on them
 * throws NullPointerException.
 */
package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.DoseRange;
import gov.va.med.pharmacy.pecs.domain.Version;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseRoute;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseType;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.HalfLifeUnit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
	 * Data object for information about a dose range.
	 * @see DoseRange
	 */
	public final class DoseRangeVA 
		extends AbstractCustomizable <DoseRange>
		implements DoseRange, Serializable {

		private static final long serialVersionUID = 4065537214401121007L;
        /**
         * Every version accessor and field accessor goes through this manager, so it is the single
         * holder of the current, exportable and exported versions. It is null after the
         * no-argument constructor.
         */
        private DoseRangeExportManager exportManager;
	    /**
	     * Live list of every version created for this object: the constructor's first version and
	     * each version made by newVersion. It is returned as-is by getVersionHistory, so callers
	     * share it, and newVersion appends to whatever list was last set.
	     */
	    private List<Version<DoseRange>>	versionHistory;
        /**
         * Surrogate key, left null by both constructors until setId is called.
         */
        private Long id;
		/**
		 * Factory method to create a dose range with an initialized current version.
		 * @return The new dose range
		 */
		public static DoseRangeVA createDoseRange() {
			// The flag is ignored by the constructor, so this gives the same result as calling new
			// DoseRangeVA(false).
			return new DoseRangeVA(true);
		} // end createDoseRange()
		
	    /**
		 * Constructor that always initializes the current version and the version history.
		 * @param initializeVersion Not used
		 */
	    public DoseRangeVA(boolean initializeVersion) {
	        
	        // The manager is created first and given a reference back to this object, because the
	        // following steps store the first version through it.
	        exportManager = new DoseRangeExportManager();
	        exportManager.setDoseRangeVa(this);
	        // The first version is dated at creation time and linked back to this dose range
	        // through setVersionedObject, so it knows its owner.
	        DoseRangeVersionVa version = new DoseRangeVersionVa();
	        exportManager.setCurrentVersion(version);
	        // Only this initial version is dated in this class; versions produced later by
	        // newVersion have no date set here.
	        exportManager.getCurrentVersion().setDate(new Date());
	        exportManager.getCurrentVersion().setVersionedObject(this);
	        
	        // The history starts with exactly one entry, and it is the same instance as the
	        // current version. A later copy-on-write in getModifiableCurrentVersion makes it entry
	        // 0 and the new version entry 1.
	        versionHistory = new ArrayList<Version<DoseRange>>();
	        versionHistory.add(exportManager.getCurrentVersion());
	    
	    }
	
		/**
		 * Default constructor.
		 */
		public DoseRangeVA() {
		} // end DoseRangeVA()
		
		
        /**
         *  Return the surrogate id.
         */
        public Long getId() {
          // Returns null until setId is called, because neither constructor assigns it.
          return id;
        }
        
        /**
         *  Set the surrogate id.
         */
        public void setId(final Long argId) {
          id = argId;
        }
		
		
		
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public DoseRoute getDoseRoute() {
			// Reads never create a version; they return what the current version holds even when
			// that version is not modifiable.
			return getCurrentVersion().getDoseRoute();
		} // end getDoseRoute()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public void setDoseRoute(final DoseRoute route) {
			// Writes go through getModifiableCurrentVersion, so the route may land in a freshly
			// branched version while the previous one stays unchanged in the history.
			getModifiableCurrentVersion().setDoseRoute(route);
		} // end setDoseRoute()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public DoseType getDoseType() {
			return getCurrentVersion().getDoseType();
		} // end getDoseType()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public void setDoseType(final DoseType type) {
			getModifiableCurrentVersion().setDoseType(type);
		} // end setDoseType()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public String getFdbdx() {
			// Returned unchanged from the current version; no parsing or defaulting is done here.
			return getCurrentVersion().getFdbdx();
		} // end getFdbdx()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public void setFdbdx(final String fdbdx) {
			getModifiableCurrentVersion().setFdbdx(fdbdx);
		} // end setFdbdx()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Double getDoseLow() {
			// Boxed Double, so null passes straight through from the version when no low dose is
			// stored.
			return getCurrentVersion().getDoseLow();
		} // end getDoseLow()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Double getDoseFormLow() {
			return getCurrentVersion().getDoseFormLow();
		} // end getDoseFormLow()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Double getDoseHigh() {
			return getCurrentVersion().getDoseHigh();
		} // end getDoseHigh()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Double getDoseFormHigh() {
			return getCurrentVersion().getDoseFormHigh();
		} // end getDoseFormHigh()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Double getMaxSingleDose() {
			return getCurrentVersion().getMaxSingleDose();
		} // end getMaxSingleDose()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Double getMaxSingleDoseForm() {
			return getCurrentVersion().getMaxSingleDoseForm();
		} // end getMaxSingleDoseForm()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Double getMaxDailyDose() {
			return getCurrentVersion().getMaxDailyDose();
		} // end getMaxDailyDose()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Double getMaxDailyDoseForm() {
			return getCurrentVersion().getMaxDailyDoseForm();
		} // end getMaxDailyDoseForm()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Double getMaxLifeTimeDose() {
			return getCurrentVersion().getMaxLifeTimeDose();
		} // end getMaxLifeTimeDose()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Double getMaxLifeTimeDoseForm() {
			return getCurrentVersion().getMaxLifeTimeDoseForm();
		} // end getMaxLifeTimeDoseForm()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Double getLowEliminationHalfLife() {
			return getCurrentVersion().getLowEliminationHalfLife();
		} // end getLowEliminationHalfLife()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Double getHighEliminationHalfLife() {
			return getCurrentVersion().getHighEliminationHalfLife();
		} // end getHighEliminationHalfLife()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public HalfLifeUnit getHalfLifeUnits() {
			return getCurrentVersion().getHalfLifeUnits();
		} // end getHalfLifeUnits()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Double getFrequencyLow() {
			return getCurrentVersion().getFrequencyLow();
		} // end getFrequencyLow()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Double getFrequencyHigh() {
			return getCurrentVersion().getFrequencyHigh();
		} // end getFrequencyHigh()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Long getDurationLow() {
			// Durations are read as Long, unlike the Double dose and frequency values above.
			return getCurrentVersion().getDurationLow();
		} // end getDurationLow()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Long getDurationHigh() {
			return getCurrentVersion().getDurationHigh();
		} // end getDurationHigh()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Long getMaxDuration() {
			return getCurrentVersion().getMaxDuration();
		} // end getMaxDuration()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Long getHepaticImpairmentIndicator() {
			return getCurrentVersion().getHepaticImpairmentIndicator();
		} // end getHepaticImpairmentIndicator()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Long getRenalImpairmentIndicator() {
			return getCurrentVersion().getRenalImpairmentIndicator();
		} // end getRenalImpairmentIndicator()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Long getWeightImpairmentIndicator() {
			return getCurrentVersion().getWeightImpairmentIndicator();
		} // end getWeightImpairmentIndicator()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Long getBsaRequiredIndicator() {
			return getCurrentVersion().getBsaRequiredIndicator();
		} // end getBsaRequiredIndicator()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public String getWarningCode() {
			return getCurrentVersion().getWarningCode();
		} // end getWarningCode()
	
	
		/**
		 * {@inheritDoc}
		 */
		@Override
		public Double getDoseRateLow() {
			// The rate getters follow the same pattern as the plain dose getters, each with its
			// own field on the version.
			return getCurrentVersion().getDoseRateLow();
		} // end getDoseRateLow()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Double getDoseRateHigh() {
			return getCurrentVersion().getDoseRateHigh();
		} // end getDoseRateHigh()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Double getDoseFormRateLow() {
			return getCurrentVersion().getDoseFormRateLow();
		} // end getDoseFormRateLow()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Double getDoseFormRateHigh() {
			return getCurrentVersion().getDoseFormRateHigh();
		} // end getDoseFormRateHigh()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Double getMaxSingleDoseRate() {
			return getCurrentVersion().getMaxSingleDoseRate();
		} // end getMaxSingleDoseRate()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Double getMaxSingleDoseFormRate() {
			return getCurrentVersion().getMaxSingleDoseFormRate();
		} // end getMaxSingleDoseFormRate()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Double getMaxDailyDoseRate() {
			return getCurrentVersion().getMaxDailyDoseRate();
		} // end getMaxDailyDoseRate()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Double getMaxDailyDoseFormRate() {
			return getCurrentVersion().getMaxDailyDoseFormRate();
		} // end getMaxDailyDoseFormRate()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public String getDxid() {
			return getCurrentVersion().getDxid();
		} // end getDxid()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Long getCrclThreshold() {
			return getCurrentVersion().getCrclThreshold();
		} // end getCrclThreshold()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Long getAgeLowInDays() {
			// Age bounds are held as Long day counts on the current version.
			return getCurrentVersion().getAgeLowInDays();
		} // end getAgeLowInDays()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public void setAgeLowInDays(final Long ageLowInDays) {
			// If the current version is locked, this call branches it first, so setting the low
			// age and then the high age touches at most one new version, provided that new version
			// reports itself modifiable.
			getModifiableCurrentVersion().setAgeLowInDays(ageLowInDays);
		} // end setAgeLowInDays()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Long getAgeHighInDays() {
			return getCurrentVersion().getAgeHighInDays();
		} // end getAgeHighInDays()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public void setAgeHighInDays(final Long ageHighInDays) {
			getModifiableCurrentVersion().setAgeHighInDays(ageHighInDays);
		} // end setAgeHighInDays()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public Long getConceptType() {
			return getCurrentVersion().getConceptType();
		} // end getConceptType()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public void setConceptType(final Long conceptType) {
			// The concept type is stored as a Long on the version and is not validated here.
			getModifiableCurrentVersion().setConceptType(conceptType);
		} // end setConceptType()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public String getCategory() {
			return getCurrentVersion().getCategory();
		} // end getCategory()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public void setCategory(final String category) {
			getModifiableCurrentVersion().setCategory(category);
		} // end setCategory()
		
		/**
         * @return version history.
         */
        @Override
        public List<Version<DoseRange>> getVersionHistory() {
            // The live list is returned, not a copy, so additions made by a caller show up in the
            // object's own history.
            return versionHistory;
        }
        
        /**
         * @param argVersionHistory version history.
         */
        public void setVersionHistory(final List<Version<DoseRange>> argVersionHistory) {
            // Replacing the list does not change the export manager's current version. If null is
            // set, the next copy-on-write fails in newVersion when it appends to the list.
            versionHistory = argVersionHistory;
        }
		
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public DoseRangeVersionVa getExportableVersion() {
			// The return type is narrowed to DoseRangeVersionVa, so callers get the concrete
			// version without casting.
			return getExportManager().getExportableVersion();
		} // end getExportableVersion()
	
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void setExportableVersion(final Version<DoseRange> version) {
		    // The argument is cast to DoseRangeVersionVa. Any other Version implementation throws
		    // ClassCastException, while null passes the cast.
		    getExportManager().setExportableVersion((DoseRangeVersionVa) version);
		} // end setExportableVersion()
	
		/**
		 * @return exported version
		 */
		public DoseRangeVersionVa getExportedVersion() {
			// Not declared through the interface here: it exposes the manager's exported version
			// using the concrete type.
			return getExportManager().getExportedVersion();
		} // end getExportedVersion()
	
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void setExportedVersion(final Version<DoseRange> version) {
			// Same cast rule as setExportableVersion: only DoseRangeVersionVa instances, or null,
			// are accepted.
			getExportManager().setExportedVersion((DoseRangeVersionVa) version);		
        } // end setExportedVersion()
	
	    /**
		 * {@inheritDoc}
		 */
		@Override
		public DoseRangeVersionVa getCurrentVersion() {
			// Every getter and setter in this class starts here. A null export manager makes this
			// line throw.
			return getExportManager().getCurrentVersion();
		} // end getCurrentVersion()
		
		/**
		 * Set the current version.
		 * @param version Current version
		 */
		public void setCurrentVersion(final DoseRangeVersionVa version) {
			// Swaps the manager's current version without adding it to versionHistory. A caller
			// that needs the version recorded must add it to the history itself.
			getExportManager().setCurrentVersion(version);
		} // end setCurrentVersion()
	    
	    /**
	     * Copy-on-write entry point used by every setter. It returns a version that can be written
	     * to, branching a new one from the current version when the current one is locked.
	     */
	    @Override
	    protected DoseRangeVersionVa getModifiableCurrentVersion() {
			// Example: the current version v1 is not modifiable and setDoseLow(5.0) is called. The
			// branch creates v2, the history grows from 1 to 2 entries, v2 receives v1's values
			// and becomes current, and 5.0 is then written into v2 while v1 keeps its old value.
			if (!getCurrentVersion().isModifiable()) {
				// newVersion already appends the new version to the history. It must be created
				// and filled before setCurrentVersion runs, because getCurrentVersion on the next
				// line must still return the old version as the copy source.
				final DoseRangeVersionVa newVersion = newVersion();
				newVersion.copy(getCurrentVersion());
				setCurrentVersion(newVersion);
				// A write after rollBack clears the rolled-back flag, but only when a new version
				// is actually branched. An edit into an already modifiable version leaves the flag
				// as it was.
				setRolledBack(false);
			} // end if()
			// When no branch was needed, this is the same version the caller would get from
			// getCurrentVersion.
			return getCurrentVersion();
	    } // end getModifiableCurrentVersion()
	    
	    /**
		 * Creates a new empty version and adds it to the version history.
		 * @return Used internally to create current version that can be edited.
		 */
		private DoseRangeVersionVa newVersion () {
			// The new version is empty and undated. It is linked to this owner and appended to the
			// end of the history before being returned, so history order follows creation order.
			DoseRangeVersionVa newVersion = new DoseRangeVersionVa();
			newVersion.setVersionedObject(this);
	        versionHistory.add(newVersion);
	        return newVersion;
		} // end newVersion()
		
        /**
		 * {@inheritDoc}
		 */
		@Override
		public void rollBack() {
			// Unlike the copy-on-write path, an empty version is used without copying the current
			// data, because the next step overwrites its fields from the exportable version.
			if(!getCurrentVersion().isModifiable()) {
				setCurrentVersion(newVersion());
			}
			// The current version's data is replaced by the exportable version's data. An already
			// modifiable current version is overwritten in place, with no new history entry.
			getCurrentVersion().copy(getExportableVersion());
			setExportableVersion();
			// The flag is set last and stays true until a later setter branches a new version
			// through getModifiableCurrentVersion.
			setRolledBack(true);
		} // end rollback()
		
		
	
		/**
		 * Reference text follows the same read-from-current, write-through-copy-on-write pattern
		 * as the interface fields.
		 */
		public String getReferenceText() {
		    return getCurrentVersion().getReferenceText();
		} 
		public void setReferenceText(String referenceText) {
		    getModifiableCurrentVersion().setReferenceText(referenceText);
		}
	
		/**
		 * The creatinine clearance threshold value and its units are set by separate calls, and
		 * each call may trigger copy-on-write on its own.
		 */
		@Override
		public void setCrclThreshold(Long crclThreshold) {
		    getModifiableCurrentVersion().setCrclThreshold(crclThreshold);
		} // end setCrclThreshold()
	
		@Override
		public void setDoseFormHigh(Double doseFormHigh) {
		    getModifiableCurrentVersion().setDoseFormHigh(doseFormHigh);
		} // end setDoseFormHigh()
	
		@Override
		public void setDoseFormLow(Double doseFormLow) {
		    getModifiableCurrentVersion().setDoseFormLow(doseFormLow);
		} // end setDoseFormLow()
	
		@Override
		public void setDoseFormRateHigh(Double doseFormRateHigh) {
		    getModifiableCurrentVersion().setDoseFormRateHigh(doseFormRateHigh);
		} // end setDoseFormRateHigh()
	
		@Override
		public void setDoseFormRateLow(Double doseFormRateLow) {
		    getModifiableCurrentVersion().setDoseFormRateLow(doseFormRateLow);
		} // end setDoseFormRateLow()
	
		@Override
		public void setDoseHigh(Double doseHigh) {
		    getModifiableCurrentVersion().setDoseHigh(doseHigh);
		} // end setDoseHigh()
	
	
		@Override
		public void setDoseLow(Double doseLow) {
		    // Any Double, including null, is stored without checking it against the high dose.
		    getModifiableCurrentVersion().setDoseLow(doseLow);
		} // end setDoseLow()
	
	
		@Override
		public void setDoseRateHigh(Double doseRateHigh) {
		    getModifiableCurrentVersion().setDoseRateHigh(doseRateHigh);
		} // end setDoseRateHigh()
	
	
		@Override
		public void setDoseRateLow(Double doseRateLow) {
		    getModifiableCurrentVersion().setDoseRateLow(doseRateLow);
		} // end setDoseRateLow()
	
	
		@Override
		public void setDurationHigh(Long durationHigh) {
		    getModifiableCurrentVersion().setDurationHigh(durationHigh);
		} // end setDurationHigh()
	
	
		@Override
		public void setDurationLow(Long durationLow) {
		    getModifiableCurrentVersion().setDurationLow(durationLow);
		} // end setDurationLow()
	
	
		@Override
		public void setFrequencyHigh(Double frequencyHigh) {
		    getModifiableCurrentVersion().setFrequencyHigh(frequencyHigh);
		} // end setFrequencyHigh()
	
	
		@Override
		public void setFrequencyLow(Double frequencyLow) {
		    getModifiableCurrentVersion().setFrequencyLow(frequencyLow);
		} // end setFrequencyLow()
	
	
		@Override
		public void setHalfLifeUnits(HalfLifeUnit halfLifeUnits) {
		    // Half-life units are a lookup object rather than a String, unlike the other unit
		    // fields below.
		    getModifiableCurrentVersion().setHalfLifeUnits(halfLifeUnits);
		} // end setHalfLifeUnits()
	
	
		@Override
		public void setHepaticImpairmentIndicator(Long hepaticImpairmentIndicator) {
		    getModifiableCurrentVersion().setHepaticImpairmentIndicator(hepaticImpairmentIndicator);
		} // end setHepaticImpairmentIndicator()
	
	
		@Override
		public void setHighEliminationHalfLife(Double highEliminationHalfLife) {
		    getModifiableCurrentVersion().setHighEliminationHalfLife(highEliminationHalfLife);
		} // end setHighEliminationHalfLife()
	
	
		@Override
		public void setLowEliminationHalfLife(Double lowEliminationHalfLife) {
		    getModifiableCurrentVersion().setLowEliminationHalfLife(lowEliminationHalfLife);
		} // end setLowEliminationHalfLife()
	
	
		@Override
		public void setMaxDailyDose(Double maxDailyDose) {
		    getModifiableCurrentVersion().setMaxDailyDose(maxDailyDose);
		} // end setMaxDailyDose()
	
	
		@Override
		public void setMaxDailyDoseForm(Double maxDailyDoseForm) {
		    getModifiableCurrentVersion().setMaxDailyDoseForm(maxDailyDoseForm);
		} // end setMaxDailyDoseForm()
	
	
		@Override
		public void setMaxDailyDoseFormRate(Double maxDailyDoseFormRate) {
		    getModifiableCurrentVersion().setMaxDailyDoseFormRate(maxDailyDoseFormRate);
		} // end setMaxDailyDoseFormRate()
	
	
		@Override
		public void setMaxDailyDoseRate(Double maxDailyDoseRate) {
		    getModifiableCurrentVersion().setMaxDailyDoseRate(maxDailyDoseRate);
		} // end setMaxDailyDoseRate()
	
	
		@Override
		public void setMaxDuration(Long maxDuration) {
		    getModifiableCurrentVersion().setMaxDuration(maxDuration);
		} // end setMaxDuration()
	
	
		@Override
		public void setMaxLifeTimeDose(Double maxLifeTimeDose) {
		    getModifiableCurrentVersion().setMaxLifeTimeDose(maxLifeTimeDose);
		} // end setMaxLifeTimeDose()
	
	
		@Override
		public void setMaxLifeTimeDoseForm(Double maxLifeTimeDoseForm) {
		    getModifiableCurrentVersion().setMaxLifeTimeDoseForm(maxLifeTimeDoseForm);
		} // end setMaxLifeTimeDoseForm()
	
	
		@Override
		public void setMaxSingleDose(Double maxSingleDose) {
		    getModifiableCurrentVersion().setMaxSingleDose(maxSingleDose);
		} // end setMaxSingleDose()
	
	
		@Override
		public void setMaxSingleDoseForm(Double maxSingleDoseForm) {
		    getModifiableCurrentVersion().setMaxSingleDoseForm(maxSingleDoseForm);
		} // end setMaxSingleDoseForm()
	
	
		@Override
		public void setMaxSingleDoseFormRate(Double maxSingleDoseFormRate) {
		    getModifiableCurrentVersion().setMaxSingleDoseFormRate(maxSingleDoseFormRate);
		} // end setMaxSingleDoseFormRate()
	
	
		@Override
		public void setMaxSingleDoseRate(Double maxSingleDoseRate) {
		    getModifiableCurrentVersion().setMaxSingleDoseRate(maxSingleDoseRate);
		} // end setMaxSingleDoseRate()
	
	
		@Override
		public void setRenalImpairmentIndicator(Long renalImpairmentIndicator) {
		    getModifiableCurrentVersion().setRenalImpairmentIndicator(renalImpairmentIndicator);
		} // end setRenalImpairmentIndicator()
	
	
		@Override
		public void setWarningCode(String warningCode) {
		    // The warning code is a free String on the version and is stored as given.
		    getModifiableCurrentVersion().setWarningCode(warningCode);
		} // end setWarningCode()
	
	
		@Override
		public void setWeightImpairmentIndicator(Long weightImpairmentIndicator) {
		    getModifiableCurrentVersion().setWeightImpairmentIndicator(weightImpairmentIndicator);
		} // end setWeightImpairmentIndicator()
	
	
		@Override
		public void setBsaRequiredIndicator(Long bsaRequiredIndicator) {
		    getModifiableCurrentVersion().setBsaRequiredIndicator(bsaRequiredIndicator);
		} // end setBsaRequiredIndicator()
	
	
		@Override
		public void setDxid(String dxid) {
		    getModifiableCurrentVersion().setDxid(dxid);
		} // end setDxid()
	
	
		@Override
		public String getDoseLowUnits() {
		    return getCurrentVersion().getDoseLowUnits();
		} // end getDoseLowUnits()
	
	
		@Override
		public void setDoseLowUnits(String doseLowUnits) {
		    // Each value's unit string has its own setter, so a value and its unit can be changed
		    // independently.
		    getModifiableCurrentVersion().setDoseLowUnits(doseLowUnits);
		} // end setDoseLowUnits()
	
	
		@Override
		public String getDoseHighUnits() {
		    return getCurrentVersion().getDoseHighUnits();
		} // end getDoseHighUnits()
	
	
		@Override
		public void setDoseHighUnits(String doseHighUnits) {
		    getModifiableCurrentVersion().setDoseHighUnits(doseHighUnits);
		} // end setDoseHighUnits()
	
	
		@Override
		public String getDoseFormLowUnits() {
		    return getCurrentVersion().getDoseFormLowUnits();
		} // end getDoseFormLowUnits()
	
	
		@Override
		public void setDoseFormLowUnits(String doseFormLowUnits) {
		    getModifiableCurrentVersion().setDoseFormLowUnits(doseFormLowUnits);
		} // end setDoseFormLowUnits()
	
	
		@Override
		public String getDoseFormHighUnits() {
		    return getCurrentVersion().getDoseFormHighUnits();
		} // end getDoseFormHighUnits()
	
	
		@Override
		public void setDoseFormHighUnits(String doseFormHighUnits) {
		    getModifiableCurrentVersion().setDoseFormHighUnits(doseFormHighUnits);
		} // end setDoseFormHighUnits()
	
	
		@Override
		public String getMaxSingleDoseUnits() {
		    return getCurrentVersion().getMaxSingleDoseUnits();
		} // end getMaxSingleDoseUnits()
	
	
		@Override
		public void setMaxSingleDoseUnits(String maxSingleDoseUnits) {
		    getModifiableCurrentVersion().setMaxSingleDoseUnits(maxSingleDoseUnits);
		} // end setMaxSingleDoseUnits()
	
	
		@Override
		public String getMaxSingleDoseFormUnits() {
		    return getCurrentVersion().getMaxSingleDoseFormUnits();
		} // end getMaxSingleDoseFormUnits()
	
	
		@Override
		public void setMaxSingleDoseFormUnits(String maxSingleDoseFormUnits) {
		    getModifiableCurrentVersion().setMaxSingleDoseFormUnits(maxSingleDoseFormUnits);
		} // end setMaxSingleDoseFormUnits()
	
	
		@Override
		public String getMaxDailyDoseUnits() {
		    return getCurrentVersion().getMaxDailyDoseUnits();
		} // end getMaxDailyDoseUnits()
	
	
		@Override
		public void setMaxDailyDoseUnits(String maxDailyDoseUnits) {
		    getModifiableCurrentVersion().setMaxDailyDoseUnits(maxDailyDoseUnits);
		} // end setMaxDailyDoseUnits()
	
	
		@Override
		public String getMaxDailyDoseFormUnits() {
		    return getCurrentVersion().getMaxDailyDoseFormUnits();
		} // end getMaxDailyDoseFormUnits()
	
	
		@Override
		public void setMaxDailyDoseFormUnits(String maxDailyDoseFormUnits) {
		    getModifiableCurrentVersion().setMaxDailyDoseFormUnits(maxDailyDoseFormUnits);
		} // end setMaxDailyDoseFormUnits()
	
	
		@Override
		public String getMaxLifeTimeDoseUnits() {
		    return getCurrentVersion().getMaxLifeTimeDoseUnits();
		} // end getMaxLifeTimeDoseUnits()
	
	
		@Override
		public void setMaxLifeTimeDoseUnits(String maxLifeTimeDoseUnits) {
		    getModifiableCurrentVersion().setMaxLifeTimeDoseUnits(maxLifeTimeDoseUnits);
		} // end setMaxLifeTimeDoseUnits()
	
	
		@Override
		public String getMaxLifeTimeDoseFormUnits() {
		    return getCurrentVersion().getMaxLifeTimeDoseFormUnits();
		} // end getMaxLifeTimeDoseFormUnits()
	
	
		@Override
		public void setMaxLifeTimeDoseFormUnits(String maxLifeTimeDoseFormUnits) {
		    getModifiableCurrentVersion().setMaxLifeTimeDoseFormUnits(maxLifeTimeDoseFormUnits);
		} // end setMaxLifeTimeDoseFormUnits()
	
	
		@Override
		public String getCrclThresholdUnits() {
		    // Read without triggering copy-on-write, so it is valid even when the current version
		    // is locked.
		    return getCurrentVersion().getCrclThresholdUnits();
		} // end getCrclThresholdUnits()
	
	
		@Override
		public void setCrclThresholdUnits(String crclThresholdUnits) {
		    getModifiableCurrentVersion().setCrclThresholdUnits(crclThresholdUnits);
		} // end setCrclThresholdUnits()
	
	
		@Override
		public String getDoseRateLowUnits() {
		    return getCurrentVersion().getDoseRateLowUnits();
		} // end getDoseRateLowUnits()
	
	
		@Override
		public void setDoseRateLowUnits(String doseRateLowUnits) {
		    getModifiableCurrentVersion().setDoseRateLowUnits(doseRateLowUnits);
		} // end setDoseRateLowUnits()
	
	
		@Override
		public String getDoseRateHighUnits() {
		    return getCurrentVersion().getDoseRateHighUnits();
		} // end getDoseRateHighUnits()
	
	
		@Override
		public void setDoseRateHighUnits(String doseRateHighUnits) {
		    getModifiableCurrentVersion().setDoseRateHighUnits(doseRateHighUnits);
		} // end setDoseRateHighUnits()
	
	
		@Override
		public String getDoseFormRateLowUnits() {
		    return getCurrentVersion().getDoseFormRateLowUnits();
		} // end getDoseFormRateLowUnits()
	
	
		@Override
		public void setDoseFormRateLowUnits(String doseFormRateLowUnits) {
		    getModifiableCurrentVersion().setDoseFormRateLowUnits(doseFormRateLowUnits);
		} // end setDoseFormRateLowUnits()
	
	
		@Override
		public String getDoseFormRateHighUnits() {
		    return getCurrentVersion().getDoseFormRateHighUnits();
		} // end getDoseFormRateHighUnits()
	
	
		@Override
		public void setDoseFormRateHighUnits(String doseFormRateHighUnits) {
		    getModifiableCurrentVersion().setDoseFormRateHighUnits(doseFormRateHighUnits);
		} // end setDoseFormRateHighUnits()
	
	
		@Override
		public String getMaxSingleDoseRateUnits() {
		    return getCurrentVersion().getMaxSingleDoseRateUnits();
		} // end getMaxSingleDoseRateUnits()
	
	
		@Override
		public void setMaxSingleDoseRateUnits(String maxSingleDoseRateUnits) {
		    getModifiableCurrentVersion().setMaxSingleDoseRateUnits(maxSingleDoseRateUnits);
		} // end setMaxSingleDoseRateUnits()
	
	
		@Override
		public String getMaxSingleDoseFormRateUnits() {
		    return getCurrentVersion().getMaxSingleDoseFormRateUnits();
		} // end getMaxSingleDoseFormRateUnits()
	
	
		@Override
		public void setMaxSingleDoseFormRateUnits(String maxSingleDoseFormRateUnits) {
		    getModifiableCurrentVersion().setMaxSingleDoseFormRateUnits(maxSingleDoseFormRateUnits);
		} // end setMaxSingleDoseFormRateUnits()
	
	
		@Override
		public String getMaxDailyDoseRateUnits() {
		    return getCurrentVersion().getMaxDailyDoseRateUnits();
		} // end getMaxDailyDoseRateUnits()
	
	
		@Override
		public void setMaxDailyDoseRateUnits(String maxDailyDoseRateUnits) {
		    getModifiableCurrentVersion().setMaxDailyDoseRateUnits(maxDailyDoseRateUnits);
		} // end setMaxDailyDoseRateUnits()
	
	
		@Override
		public String getMaxDailyDoseFormRateUnits() {
		    return getCurrentVersion().getMaxDailyDoseFormRateUnits();
		} // end getMaxDailyDoseFormRateUnits()
	
	
		@Override
		public void setMaxDailyDoseFormRateUnits(String maxDailyDoseFormRateUnits) {
		    getModifiableCurrentVersion().setMaxDailyDoseFormRateUnits(maxDailyDoseFormRateUnits);
		} // end setMaxDailyDoseFormRateUnits()
		
		/**
		 * The concept id uses the same Long-on-version storage as the concept type.
		 */
		@Override
		public Long getConceptid() {
		    return getCurrentVersion().getConceptid();
		} 
		@Override
		public void setConceptid(Long conceptid) {
		    getModifiableCurrentVersion().setConceptid(conceptid);
		}
		
		/**
		 * This class offers no setter for the concept description; it can only be read through
		 * this object.
		 */
		public String getConceptDescription() {
		    return getCurrentVersion().getConceptDescription();
		} 
        
        /**
         * {@inheritDoc}
         */
        @Override
        public Double getMaxSingleNTEDose() {
            // The four NTE values and units below are read and written like the other single-dose
            // limits, each as its own field on the version.
            return getCurrentVersion().getMaxSingleNTEDose();
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public String getMaxSingleNTEDoseUnit() {
            return getCurrentVersion().getMaxSingleNTEDoseUnit();
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public Double getMaxSingleNTEDoseForm() {
            return getCurrentVersion().getMaxSingleNTEDoseForm();
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public String getMaxSingleNTEDoseFormUnit() {
            return getCurrentVersion().getMaxSingleNTEDoseFormUnit();
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public void setMaxSingleNTEDose(Double maxSingleNTEDose) {
            // Goes through copy-on-write like every other setter, so it may add a history entry.
            getModifiableCurrentVersion().setMaxSingleNTEDose(maxSingleNTEDose);
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public void setMaxSingleNTEDoseUnit(String maxSingleNTEDoseUnit) {
            getModifiableCurrentVersion().setMaxSingleNTEDoseUnit(maxSingleNTEDoseUnit);
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public void setMaxSingleNTEDoseForm(Double maxSingleNTEDoseForm) {
            getModifiableCurrentVersion().setMaxSingleNTEDoseForm(maxSingleNTEDoseForm);
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public void setMaxSingleNTEDoseFormUnit(String maxSingleNTEDoseFormUnit) {
            getModifiableCurrentVersion().setMaxSingleNTEDoseFormUnit(maxSingleNTEDoseFormUnit);
        }

		@Override
		protected ConceptXref createConceptXref() {
			// Returns a fresh DoseRangeXref on each call, so callers do not share one instance.
			return new DoseRangeXref();
		}
		
		

		/**
		 * @return export manager
		 */
		public DoseRangeExportManager getExportManager() {
			// Null after the no-argument constructor until setExportManager is called.
			return exportManager;
		}

		/**
		 * Set export manager.
		 * @param exportManager Export manager
		 */
		public void setExportManager(final DoseRangeExportManager exportManager) {
			// Replacing the manager swaps the current, exportable and exported versions at once.
			// This setter neither gives the new manager a back-reference to this object, as the
			// constructor does, nor touches versionHistory.
			this.exportManager = exportManager;
		}
		
		
	
} // end class DoseRangeVA
