/*
 * Pairs a notification type with a preference status as a GraphQL input object. The Builder
 * collects both enums and build() rejects either one if it is missing. The marshaller then writes
 * each field as its rawValue() string under a fixed key. equals and hashCode rely on both fields
 * being non-null, which build() guarantees.
 */
package com.galvedex.android.streeteasy.graphql.type;

import java.io.IOException;
import com.apollographql.apollo.api.InputType;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

/**
 * Both fields are required. build() passes each through Utils.b before constructing, and the
 * constructor is package-private, so the builder is the normal way in from outside this package.
 */
public final class AgentNotificationPreference implements InputType {
  private final NotificationType notification_type;

  private final NotificationPreferenceStatus status;

  private transient volatile boolean hashCodeMemoized;

  private transient volatile int hashCode;

  AgentNotificationPreference(NotificationType notification_type,
      NotificationPreferenceStatus status) {
    this.notification_type = notification_type;
    this.status = status;
  }

  public NotificationType notification_type() {
    return notification_type;
  }

  public NotificationPreferenceStatus status() {
    return status;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The rawValue() string is sent, not the enum constant's name. Both fields are
        // dereferenced without a check, which is sound only because build() rejects nulls.
        writer.writeString("notification_type", notification_type.rawValue());
        writer.writeString("status", status.rawValue());
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NotificationType notification_type;

    private NotificationPreferenceStatus status;

    Builder() {
    }

    /**
     * The setters accept null and nothing is checked until build(), so the Builder can be filled
     * in any order.
     */
    public Builder notification_type(NotificationType notification_type) {
      this.notification_type = notification_type;
      return this;
    }

    public Builder status(NotificationPreferenceStatus status) {
      this.status = status;
      return this;
    }

    /**
     * If both fields are missing, the NullPointerException names notification_type, because that
     * check runs first.
     */
    public AgentNotificationPreference build() {
      Utils.checkNotNull(notification_type, "notification_type == null");
      Utils.checkNotNull(status, "status == null");
      return new AgentNotificationPreference(notification_type, status);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AgentNotificationPreference) {
      AgentNotificationPreference that = (AgentNotificationPreference) o;
      return this.notification_type.equals(that.notification_type)
       && this.status.equals(that.status);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // Enum hashCode is identity-based, so this value can differ between JVM runs and is only
      // meaningful within one process.
      h ^= notification_type.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }
}
