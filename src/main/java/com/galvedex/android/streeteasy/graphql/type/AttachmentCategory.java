/*
 * Maps the attachment category strings sent by the server to enum constants, with $UNKNOWN
 * catching any string that is not listed.
 */
package com.galvedex.android.streeteasy.graphql.type;

public enum AttachmentCategory {
  FLOORPLAN("floorplan"),
  /**
   * Fallback for raw values not listed above.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AttachmentCategory(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Scans values() in declaration order. An unmatched, differently cased or null input returns
   * $UNKNOWN; for example, "Floorplan" does not match "floorplan".
   */
  public static AttachmentCategory safeValueOf(String rawValue) {
    for (AttachmentCategory enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
