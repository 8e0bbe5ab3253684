/*
 * Builds the GraphQL input for an open house: a required start and end time, plus an optional id,
 * three optional flags and optional notes. Each optional field is held in an Apollo Input wrapper,
 * which separates "not set" (the field is left out of the request) from "set", possibly to null
 * (the field is written with that value). Builder supplies the defaults, and its build() checks
 * the two times. marshaller() then writes every defined field and skips the undefined ones, while
 * equals and hashCode work on the wrappers and the two Dates.
 */
package com.galvedex.android.streeteasy.graphql.type;

import java.io.IOException;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Date;

public final class OpenHouseInput implements InputType {
    /**
     * The getters unwrap these to their values, which are null both when a field is absent and
     * when it is set to null. Only marshaller(), through defined, tells the two cases apart.
     */
    private final Input<String> id;

    private final Date starts_at;

    private final Date ends_at;

    private final Input<Boolean> is_all_day;

    private final Input<Boolean> is_broker_only;

    private final Input<Boolean> is_by_appointment_only;

    private final Input<String> notes;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    OpenHouseInput(Input<String> id, Date starts_at, Date ends_at, Input<Boolean> is_all_day,
            Input<Boolean> is_broker_only, Input<Boolean> is_by_appointment_only, Input<String> notes) {
        this.id = id;
        this.starts_at = starts_at;
        this.ends_at = ends_at;
        this.is_all_day = is_all_day;
        this.is_broker_only = is_broker_only;
        this.is_by_appointment_only = is_by_appointment_only;
        this.notes = notes;
    }

    /**
     * Returns null for both an absent id and an id explicitly set to null.
     */
    public String id() {
        return this.id.value;
    }

    public Date starts_at() {
        return this.starts_at;
    }

    public Date ends_at() {
        return this.ends_at;
    }

    public Boolean is_all_day() {
        return this.is_all_day.value;
    }

    public Boolean is_broker_only() {
        return this.is_broker_only.value;
    }

    public Boolean is_by_appointment_only() {
        return this.is_by_appointment_only.value;
    }

    public String notes() {
        return this.notes.value;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
                // An absent id is left out entirely, while a defined null id is written as an
                // explicit null.
                if (id.defined) {
                    writer.writeCustom("id", CustomType.ID, id.value != null ? id.value : null);
                }
                // Both times are always written, as the TIME custom scalar. build() guarantees
                // they are non-null.
                writer.writeCustom("starts_at", CustomType.TIME, starts_at);
                writer.writeCustom("ends_at", CustomType.TIME, ends_at);
                // The three flags start as a defined false in Builder. They are sent on every
                // request, as false if never set, unless the caller made them absent through an
                // ...Input setter.
                if (is_all_day.defined) {
                    writer.writeBoolean("is_all_day", is_all_day.value);
                }
                if (is_broker_only.defined) {
                    writer.writeBoolean("is_broker_only", is_broker_only.value);
                }
                if (is_by_appointment_only.defined) {
                    writer.writeBoolean("is_by_appointment_only", is_by_appointment_only.value);
                }
                // notes starts absent, so it is sent only after notes(...) or notesInput(...)
                // gives it a defined value.
                if (notes.defined) {
                    writer.writeString("notes", notes.value);
                }
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OpenHouseInput) {
            OpenHouseInput that = (OpenHouseInput) o;
            // The two Dates are compared by value. The optional fields are compared as Input
            // wrappers, not as unwrapped values.
            return this.id.equals(that.id)
                     && this.starts_at.equals(that.starts_at)
                     && this.ends_at.equals(that.ends_at)
                     && this.is_all_day.equals(that.is_all_day)
                     && this.is_broker_only.equals(that.is_broker_only)
                     && this.is_by_appointment_only.equals(that.is_by_appointment_only)
                     && this.notes.equals(that.notes);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1; for each of the seven fields it multiplies by 1000003 and XORs in that
        // field's hash, with int overflow wrapping. The result is cached after the first call. The
        // Dates are stored and returned by reference, so the cache reflects their state at that
        // first call.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.starts_at.hashCode();
            h *= 1000003;
            h ^= this.ends_at.hashCode();
            h *= 1000003;
            h ^= this.is_all_day.hashCode();
            h *= 1000003;
            h ^= this.is_broker_only.hashCode();
            h *= 1000003;
            h ^= this.is_by_appointment_only.hashCode();
            h *= 1000003;
            h ^= this.notes.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Defaults: id and notes are absent, so they are omitted from the request; the three flags
         * are a defined false.
         */
        private Input<String> id = Input.absent();

        private Date starts_at;

        private Date ends_at;

        private Input<Boolean> is_all_day = Input.fromNullable(false);

        private Input<Boolean> is_broker_only = Input.fromNullable(false);

        private Input<Boolean> is_by_appointment_only = Input.fromNullable(false);

        private Input<String> notes = Input.absent();

        Builder() {
        }

        /**
         * The plain setters wrap their argument with Input.fromNullable, so passing null marks the
         * field as defined with a null value, not as absent. To omit the field again, pass
         * Input.absent() to the matching ...Input setter.
         */
        public Builder id(String id) {
            this.id = Input.fromNullable(id);
            return this;
        }

        /**
         * Takes a ready-made wrapper, which is the only way to make a field absent. A null wrapper
         * is rejected at once rather than in build().
         */
        public Builder idInput(Input<String> id) {
            this.id = Utils.checkNotNull(id, "id == null");
            return this;
        }

        public Builder starts_at(Date starts_at) {
            this.starts_at = starts_at;
            return this;
        }

        public Builder ends_at(Date ends_at) {
            this.ends_at = ends_at;
            return this;
        }

        public Builder is_all_day(Boolean is_all_day) {
            this.is_all_day = Input.fromNullable(is_all_day);
            return this;
        }

        public Builder is_all_dayInput(Input<Boolean> is_all_day) {
            this.is_all_day = Utils.checkNotNull(is_all_day, "is_all_day == null");
            return this;
        }

        public Builder is_broker_only(Boolean is_broker_only) {
            this.is_broker_only = Input.fromNullable(is_broker_only);
            return this;
        }

        public Builder is_broker_onlyInput(Input<Boolean> is_broker_only) {
            this.is_broker_only = Utils.checkNotNull(is_broker_only, "is_broker_only == null");
            return this;
        }

        public Builder is_by_appointment_only(Boolean is_by_appointment_only) {
            this.is_by_appointment_only = Input.fromNullable(is_by_appointment_only);
            return this;
        }

        public Builder is_by_appointment_onlyInput(Input<Boolean> is_by_appointment_only) {
            this.is_by_appointment_only = Utils.checkNotNull(is_by_appointment_only, "is_by_appointment_only == null");
            return this;
        }

        public Builder notes(String notes) {
            this.notes = Input.fromNullable(notes);
            return this;
        }

        public Builder notesInput(Input<String> notes) {
            this.notes = Utils.checkNotNull(notes, "notes == null");
            return this;
        }

        /**
         * Only the two times need checking here. The optional wrappers cannot be null, because
         * they start non-null and their setters reject null wrappers.
         */
        public OpenHouseInput build() {
            Utils.checkNotNull(starts_at, "starts_at == null");
            Utils.checkNotNull(ends_at, "ends_at == null");
            return new OpenHouseInput(id, starts_at, ends_at, is_all_day, is_broker_only, is_by_appointment_only, notes);
        }
    }
}
