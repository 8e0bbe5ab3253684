/*
 * Lists the sort orders a listing search can ask for, each paired with the raw string sent to the
 * server. safeValueOf maps a raw string back to its constant.
 */
package com.galvedex.android.streeteasy.graphql.type;

/**
 * The order of the listings returned in a search.
 */
public enum ListingSearchOrder {
  INTERESTING_ASC("interesting_asc"),

  INTERESTING_DESC("interesting_desc"),

  LISTED_ASC("listed_asc"),

  LISTED_DESC("listed_desc"),

  OPEN_HOUSE_ASC("open_house_asc"),

  OPEN_HOUSE_DESC("open_house_desc"),

  PPSF_ASC("ppsf_asc"),

  PPSF_DESC("ppsf_desc"),

  PRICE_ASC("price_asc"),

  PRICE_DESC("price_desc"),

  SQFT_ASC("sqft_asc"),

  SQFT_DESC("sqft_desc"),

  DISTANCE_ASC("distance_asc"),

  DISTANCE_DESC("distance_desc"),

  ADDR_STREET_ASC("addr_street_asc"),

  ADDR_STREET_DESC("addr_street_desc"),

  BEDROOMS_ASC("bedrooms_asc"),

  BEDROOMS_DESC("bedrooms_desc"),

  LISTING_DEMAND_RANK_ASC("listing_demand_rank_asc"),

  LISTING_DEMAND_RANK_DESC("listing_demand_rank_desc"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ListingSearchOrder(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Scans values() in declaration order and returns the constant whose raw value equals the
   * argument exactly. So "price_desc" gives PRICE_DESC, while "PRICE_DESC" or null gives $UNKNOWN,
   * with no exception.
   */
  public static ListingSearchOrder safeValueOf(String rawValue) {
    for (ListingSearchOrder enumValue: values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
