/*
 * Wraps a single boolean pause flag as a GraphQL input object whose marshaller always writes it.
 * Builder defaults the flag to false, so build() has nothing to check.
 */
package com.galvedex.android.streeteasy.graphql.type;

import java.io.IOException;
import com.apollographql.apollo.api.InputType;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;

public final class PauseResumeExpertsProgramInput implements InputType {
    private final boolean pause;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    PauseResumeExpertsProgramInput(boolean pause) {
        this.pause = pause;
    }

    public boolean pause() {
        return this.pause;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
                writer.writeBoolean("pause", pause);
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PauseResumeExpertsProgramInput) {
            PauseResumeExpertsProgramInput that = (PauseResumeExpertsProgramInput) o;
            // Plain primitive comparison; there is no null case.
            return this.pause == that.pause;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses Boolean's hash, which is 1231 for true and 1237 for false. The cached value is
        // therefore 1000003 ^ 1231 = 1001100 for true, and 1000003 ^ 1237 = 1001110 for false.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= Boolean.valueOf(this.pause).hashCode();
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
         * Starts false as a Java field default, so builder().build() gives an input that sends
         * pause as false.
         */
        private boolean pause;

        Builder() {
        }

        public Builder pause(boolean pause) {
            this.pause = pause;
            return this;
        }

        public PauseResumeExpertsProgramInput build() {
            return new PauseResumeExpertsProgramInput(pause);
        }
    }
}
