/*
 * Packages a listing's identity with a list of attachment URLs and their category as one GraphQL
 * input object. The Builder collects the four values, and build() rejects any that are null.
 * marshaller() then writes listing_id as an ID scalar, listing_class and category as raw enum
 * strings, and urls as a list of strings in list order. equals and hashCode cover all four fields,
 * and the hash is cached after the first call.
 */
package com.galvedex.android.streeteasy.graphql.type;

import java.io.IOException;
import com.apollographql.apollo.api.InputType;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.List;

public final class ListingAttachmentsInput implements InputType {
  private final String listing_id;

  private final ListingClass listing_class;

  /**
   * build() checks only that the list exists, so an empty list passes and is written with no
   * items. The list is expected to stay unchanged after build, since hashCode caches its result.
   */
  private final List<String> urls;

  private final AttachmentCategory category;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Stores the references as given; null checks happen only in Builder.build().
   */
  ListingAttachmentsInput(String listing_id, ListingClass listing_class, List<String> urls,
      AttachmentCategory category) {
    this.listing_id = listing_id;
    this.listing_class = listing_class;
    this.urls = urls;
    this.category = category;
  }

  public String listing_id() {
    return this.listing_id;
  }

  public ListingClass listing_class() {
    return this.listing_class;
  }

  public List<String> urls() {
    return this.urls;
  }

  public AttachmentCategory category() {
    return this.category;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("listing_id", CustomType.ID, ListingAttachmentsInput.this.listing_id);
        // e.g. RENTAL is sent as "rental".
        writer.writeString("listing_class", ListingAttachmentsInput.this.listing_class.rawValue());
        // The callback iterates urls only when the writer calls it, so the items sent are those in
        // the list at marshalling time, in list order.
        writer.writeList("urls", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (String $item : ListingAttachmentsInput.this.urls) {
              listItemWriter.writeString($item);
            }
          }
        });
        writer.writeString("category", ListingAttachmentsInput.this.category.rawValue());
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // List.equals compares urls item by item in order, so the same URLs in a different order make
    // two inputs unequal.
    if (o instanceof ListingAttachmentsInput) {
      ListingAttachmentsInput that = (ListingAttachmentsInput) o;
      return this.listing_id.equals(that.listing_id)
       && this.listing_class.equals(that.listing_class)
       && this.urls.equals(that.urls)
       && this.category.equals(that.category);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // urls contributes List.hashCode, which depends on order just as equals does; h starts as 1 *
    // 1000003 before listing_id's hash is XORed in.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.listing_id.hashCode();
      h *= 1000003;
      h ^= this.listing_class.hashCode();
      h *= 1000003;
      h ^= this.urls.hashCode();
      h *= 1000003;
      h ^= this.category.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters only store; nothing is validated until build(), and a reused builder keeps earlier
   * values unless they are overwritten.
   */
  public static final class Builder {
    private String listing_id;

    private ListingClass listing_class;

    private List<String> urls;

    private AttachmentCategory category;

    Builder() {
    }

    public Builder listing_id(String listing_id) {
      this.listing_id = listing_id;
      return this;
    }

    public Builder listing_class(ListingClass listing_class) {
      this.listing_class = listing_class;
      return this;
    }

    public Builder urls(List<String> urls) {
      this.urls = urls;
      return this;
    }

    public Builder category(AttachmentCategory category) {
      this.category = category;
      return this;
    }

    /**
     * All four fields go through Utils.b before construction. equals and hashCode dereference each
     * one, so none may be null.
     */
    public ListingAttachmentsInput build() {
      // The first missing field in this order names the exception, so a builder with only urls set
      // fails on listing_id.
      Utils.checkNotNull(listing_id, "listing_id == null");
      Utils.checkNotNull(listing_class, "listing_class == null");
      Utils.checkNotNull(urls, "urls == null");
      Utils.checkNotNull(category, "category == null");
      return new ListingAttachmentsInput(listing_id, listing_class, urls, category);
    }
  }
}
