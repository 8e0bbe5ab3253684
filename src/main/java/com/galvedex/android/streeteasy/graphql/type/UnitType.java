package com.galvedex.android.streeteasy.graphql.type;

/**
 * Each constant's string is the exact raw value that safeValueOf matches and rawValue() returns.
 * Renaming a constant leaves that mapping alone, but editing a string changes which input selects
 * it.
 */
public enum UnitType {
    /**
     * Condo
     */
    CONDO("condo"),
    /**
     * Coop
     */
    COOP("coop"),
    /**
     * Townhouse
     */
    TOWNHOUSE("townhouse"),
    /**
     * Condop
     */
    CONDOP("condop"),
    /**
     * House
     */
    HOUSE("house"),
    /**
     * Multi Family
     */
    MULTI_FAMILY("multi_family"),
    /**
     * Rental
     */
    RENTAL("rental"),
    /**
     * Unknown Type
     */
    UNKNOWN_TYPE("unknown_type"),
    /**
     * Land
     */
    LAND("land"),
    /**
     * Commercial
     */
    COMMERCIAL("commercial"),
    /**
     * Mobile Home
     */
    MOBILE_HOME("mobile_home"),
    /**
     * Building
     */
    BUILDING("building"),
    /**
     * Estate
     */
    ESTATE("estate"),
    /**
     * Apartment
     */
    APARTMENT("apartment"),
    /**
     * Unclassified
     */
    UNCLASSIFIED("unclassified"),
    /**
     * Any House type
     */
    ANYHOUSE("anyhouse"),
    /**
     * Auction
     */
    AUCTION("auction"),
    /**
     * Fractional
     */
    FRACTIONAL("fractional"),
    /**
     * Condo Commercial
     */
    COMM_CONDO("comm_condo"),
    /**
     * Coop Commercial
     */
    COMM_COOP("comm_coop"),
    /**
     * Hotel
     */
    HOTEL("hotel"),
    /**
     * Investment
     */
    INVESTMENT("investment"),
    /**
     * Medical
     */
    MEDICAL("medical"),
    /**
     * Office
     */
    OFFICE("office"),
    /**
     * Office Condo
     */
    OFFICE_CONDO("office_condo"),
    /**
     * Office Coop
     */
    OFFICE_COOP("office_coop"),
    /**
     * Professional Condo
     */
    PROF_CONDO("prof_condo"),
    /**
     * Professional Coop
     */
    PROF_COOP("prof_coop"),
    /**
     * Professional
     */
    PROFESSIONAL("professional"),
    /**
     * Restaurant
     */
    RESTUARANT("restuarant"),
    /**
     * Retail
     */
    RETAIL("retail"),
    /**
     * Retail Condo
     */
    RETAIL_CONDO("retail_condo"),
    /**
     * Retail Coop
     */
    RETAIL_COOP("retail_coop"),
    /**
     * Co-op
     */
    CO_OP("co_op"),
    /**
     * Loft
     */
    LOFT("loft"),
    /**
     * Constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    UnitType(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return this.rawValue;
    }

    /**
     * Does a linear scan of every constant and matches case-sensitively. Any input with no match,
     * including null (String.equals(null) is false), returns $UNKNOWN instead of throwing as
     * valueOf would. The input "$UNKNOWN" also maps to $UNKNOWN.
     */
    public static UnitType safeValueOf(String rawValue) {
        for (UnitType enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
