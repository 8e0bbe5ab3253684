/*
 * Maps the photo upload kinds to their raw strings and back; safeValueOf compares exact,
 * case-sensitive strings and returns $UNKNOWN for any unmatched or null input instead of throwing.
 */
package com.galvedex.android.streeteasy.graphql.type;

/**
 * Type of photo upload
 */
public enum UploadAction {
  UPLOAD_PHOTO("upload_photo"),
  UPLOAD_FLOORPLAN("upload_floorplan"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  UploadAction(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static UploadAction safeValueOf(String rawValue) {
    for (UploadAction enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
