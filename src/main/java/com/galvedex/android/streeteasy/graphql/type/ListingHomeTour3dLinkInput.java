/*
 * Carries a listing id, a URL and a ListingClass as a GraphQL input object, and turns them into
 * request fields through Apollo's InputType contract. Instances are made through Builder, whose
 * build() rejects any missing field, so the getters, equals, hashCode and the marshaller all read
 * the fields without null checks. marshaller() writes listing_id as the ID custom scalar, url as a
 * string and listing_class as the string from its rawValue().
 */
package com.galvedex.android.streeteasy.graphql.type;

import java.io.IOException;
import com.apollographql.apollo.api.InputType;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

public final class ListingHomeTour3dLinkInput implements InputType {
    private final String listing_id;

    private final String url;

    private final ListingClass listing_class;

    /**
     * Cached hash and its flag. Both are volatile, and the hash is stored before the flag, so a
     * thread that sees the flag set also sees the stored hash. transient keeps them out of Java
     * serialization.
     */
    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Package-private, so callers outside the package go through builder(), which checks all three
     * values for null first.
     */
    ListingHomeTour3dLinkInput(String listing_id, String url, ListingClass listing_class) {
        this.listing_id = listing_id;
        this.url = url;
        this.listing_class = listing_class;
    }

    public String listing_id() {
        return this.listing_id;
    }

    public String url() {
        return this.url;
    }

    public ListingClass listing_class() {
        return this.listing_class;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
                writer.writeCustom("listing_id", CustomType.ID, listing_id);
                writer.writeString("url", url);
                // Sends the string from rawValue() rather than the enum constant itself.
                writer.writeString("listing_class", listing_class.rawValue());
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ListingHomeTour3dLinkInput) {
            ListingHomeTour3dLinkInput that = (ListingHomeTour3dLinkInput) o;
            // No null checks are needed here, because build() refuses null fields.
            return this.listing_id.equals(that.listing_id)
                     && this.url.equals(that.url)
                     && this.listing_class.equals(that.listing_class);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computed on the first call as ((1*1000003 ^ hash(listing_id))*1000003 ^
        // hash(url))*1000003 ^ hash(listing_class), with int overflow wrapping. Because the fields
        // are final, the cached value stays valid. Two threads racing here compute the same
        // number.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.listing_id.hashCode();
            h *= 1000003;
            h ^= this.url.hashCode();
            h *= 1000003;
            h ^= this.listing_class.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String listing_id;

        private String url;

        private ListingClass listing_class;

        Builder() {
        }

        public Builder listing_id(String listing_id) {
            this.listing_id = listing_id;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder listing_class(ListingClass listing_class) {
            this.listing_class = listing_class;
            return this;
        }

        /**
         * The values are checked in this order, so when several are missing the error names the
         * first of them.
         */
        public ListingHomeTour3dLinkInput build() {
            Utils.checkNotNull(listing_id, "listing_id == null");
            Utils.checkNotNull(url, "url == null");
            Utils.checkNotNull(listing_class, "listing_class == null");
            return new ListingHomeTour3dLinkInput(listing_id, url, listing_class);
        }
    }
}
