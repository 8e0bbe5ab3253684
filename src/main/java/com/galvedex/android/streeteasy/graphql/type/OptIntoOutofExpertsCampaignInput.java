/*
 * Carries a required ExpertSegment and campaign id as a GraphQL input object, and serializes them
 * through Apollo's InputType contract. Builder collects both values, and its build() rejects
 * either one if missing, so marshaller(), equals and hashCode use them without null checks. The
 * segment is sent as the string from its rawValue(), and the campaign id as the ID custom scalar.
 */
package com.galvedex.android.streeteasy.graphql.type;

import java.io.IOException;
import com.apollographql.apollo.api.InputType;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

public final class OptIntoOutofExpertsCampaignInput implements InputType {
    private final ExpertSegment segment_name;

    private final String campaign_id;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Package-private; instances come through builder(), which has already checked both values.
     */
    OptIntoOutofExpertsCampaignInput(ExpertSegment segment_name, String campaign_id) {
        this.segment_name = segment_name;
        this.campaign_id = campaign_id;
    }

    public ExpertSegment segment_name() {
        return this.segment_name;
    }

    public String campaign_id() {
        return this.campaign_id;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
                // Writes the string returned by rawValue(), not the Java constant.
                writer.writeString("segment_name", segment_name.rawValue());
                writer.writeCustom("campaign_id", CustomType.ID, campaign_id);
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OptIntoOutofExpertsCampaignInput) {
            OptIntoOutofExpertsCampaignInput that = (OptIntoOutofExpertsCampaignInput) o;
            // Both fields are non-null after build(), so calling equals on them directly cannot
            // fail.
            return this.segment_name.equals(that.segment_name)
                     && this.campaign_id.equals(that.campaign_id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is 1 times 1000003, XORed with the segment's hash, then multiplied by 1000003
        // again and XORed with the campaign id's hash. It is computed once and then cached. It
        // uses the same two fields that equals compares, so equal inputs hash alike.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.segment_name.hashCode();
            h *= 1000003;
            h ^= this.campaign_id.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ExpertSegment segment_name;

        private String campaign_id;

        Builder() {
        }

        public Builder segment_name(ExpertSegment segment_name) {
            this.segment_name = segment_name;
            return this;
        }

        public Builder campaign_id(String campaign_id) {
            this.campaign_id = campaign_id;
            return this;
        }

        /**
         * segment_name is checked before campaign_id, so when both are missing the error names
         * segment_name.
         */
        public OptIntoOutofExpertsCampaignInput build() {
            Utils.checkNotNull(segment_name, "segment_name == null");
            Utils.checkNotNull(campaign_id, "campaign_id == null");
            return new OptIntoOutofExpertsCampaignInput(segment_name, campaign_id);
        }
    }
}
