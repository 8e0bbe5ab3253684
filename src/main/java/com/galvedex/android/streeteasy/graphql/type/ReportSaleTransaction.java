/*
 * Builds a GraphQL input that reports a sale: a required sale id, an int closing price and an
 * optional list of buy-side agent names. The list sits in an Apollo Input wrapper, so it can be
 * left out of the request, sent as null, or sent as a list of strings. In Builder, build() checks
 * only sale_id. marshaller() writes the fields, and equals and hashCode cover all three.
 */
package com.galvedex.android.streeteasy.graphql.type;

import java.io.IOException;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.List;

public final class ReportSaleTransaction implements InputType {
    /**
     * Absent unless a builder setter defines it; the getter below unwraps it.
     */
    private final Input<List<String>> buyside_agent_names;

    private final String sale_id;

    /**
     * A plain int, so it can never be null, and it stays 0 when the builder setter is not called.
     */
    private final int closing_price;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    ReportSaleTransaction(Input<List<String>> buyside_agent_names, String sale_id, int closing_price) {
        this.buyside_agent_names = buyside_agent_names;
        this.sale_id = sale_id;
        this.closing_price = closing_price;
    }

    /**
     * Returns the wrapped list, or null when the field is absent or was set to null.
     */
    public List<String> buyside_agent_names() {
        return this.buyside_agent_names.value;
    }

    public String sale_id() {
        return this.sale_id;
    }

    public int closing_price() {
        return this.closing_price;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
                // There are three outcomes. An absent list writes nothing. A defined null passes a
                // null ListWriter, so the field is written as null. A list gets a ListWriter that
                // emits each element as a string in list order, so ["A", "B"] becomes two string
                // items.
                if (buyside_agent_names.defined) {
                    writer.writeList("buyside_agent_names", buyside_agent_names.value != null ? new InputFieldWriter.ListWriter() {
                        @Override
                        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            for (String $item : buyside_agent_names.value) {
                                listItemWriter.writeString($item);
                            }
                        }
                    } : null);
                }
                writer.writeCustom("sale_id", CustomType.ID, sale_id);
                // Written even when it is 0, since a primitive has no unset state.
                writer.writeInt("closing_price", closing_price);
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ReportSaleTransaction) {
            ReportSaleTransaction that = (ReportSaleTransaction) o;
            // closing_price is compared with == as a primitive, while the names list is compared
            // through its Input wrapper.
            return this.buyside_agent_names.equals(that.buyside_agent_names)
                     && this.sale_id.equals(that.sale_id)
                     && this.closing_price == that.closing_price;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.buyside_agent_names.hashCode();
            h *= 1000003;
            h ^= this.sale_id.hashCode();
            h *= 1000003;
            // The int is XORed in directly rather than through a hash call, so a price of 500000
            // contributes exactly 500000.
            h ^= this.closing_price;
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Input<List<String>> buyside_agent_names = Input.absent();

        private String sale_id;

        private int closing_price;

        Builder() {
        }

        public Builder buyside_agent_names(List<String> buyside_agent_names) {
            this.buyside_agent_names = Input.fromNullable(buyside_agent_names);
            return this;
        }

        public Builder buyside_agent_namesInput(Input<List<String>> buyside_agent_names) {
            this.buyside_agent_names = Utils.checkNotNull(buyside_agent_names, "buyside_agent_names == null");
            return this;
        }

        public Builder sale_id(String sale_id) {
            this.sale_id = sale_id;
            return this;
        }

        public Builder closing_price(int closing_price) {
            this.closing_price = closing_price;
            return this;
        }

        /**
         * Only sale_id is checked. An unset closing_price becomes 0 without error, and the names
         * list stays absent, so it is not sent.
         */
        public ReportSaleTransaction build() {
            Utils.checkNotNull(sale_id, "sale_id == null");
            return new ReportSaleTransaction(buyside_agent_names, sale_id, closing_price);
        }
    }
}
