/*
 * Identifies a connection by a required ID and carries an optional email, name, status and role
 * for it, as a GraphQL input object. build() insists only on connection_id. The other four fields
 * are Input wrappers that start absent, and the marshaller writes them only when they are defined.
 * Status and role are sent as their rawValue() strings, while connection_id is always written
 * through writeCustom with CustomType.ID.
 */
package com.galvedex.android.streeteasy.graphql.type;

import java.io.IOException;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

public final class ConnectionInput implements InputType {
  /**
   * This field is a plain String, unlike the others, because it is required and so needs no
   * wrapper to mark it absent.
   */
  private final String connection_id;

  private final Input<String> email;

  private final Input<String> name;

  private final Input<ConnectionStatus> status;

  private final Input<ConnectionRole> role;

  private transient volatile boolean hashCodeMemoized;

  private transient volatile int hashCode;

  ConnectionInput(String connection_id, Input<String> email, Input<String> name,
      Input<ConnectionStatus> status, Input<ConnectionRole> role) {
    this.connection_id = connection_id;
    this.email = email;
    this.name = name;
    this.status = status;
    this.role = role;
  }

  public String connection_id() {
    return connection_id;
  }

  /**
   * Returns null when email was never set or was set to null.
   */
  public String email() {
    return email.value;
  }

  public String name() {
    return name.value;
  }

  public ConnectionStatus status() {
    return status.value;
  }

  public ConnectionRole role() {
    return role.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("connection_id", CustomType.ID, connection_id);
        if (email.defined) {
          writer.writeString("email", email.value);
        }
        if (name.defined) {
          writer.writeString("name", name.value);
        }
        if (status.defined) {
          // A defined status that holds null writes an explicit null, instead of calling
          // rawValue() on null, which would throw.
          writer.writeString("status", status.value != null ? status.value.rawValue() : null);
        }
        if (role.defined) {
          // A role of $UNKNOWN is written as the literal string "$UNKNOWN".
          writer.writeString("role", role.value != null ? role.value.rawValue() : null);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String connection_id;

    private Input<String> email = Input.absent();

    private Input<String> name = Input.absent();

    private Input<ConnectionStatus> status = Input.absent();

    private Input<ConnectionRole> role = Input.absent();

    Builder() {
    }

    /**
     * Null is accepted here but makes build() throw later.
     */
    public Builder connection_id(String connection_id) {
      this.connection_id = connection_id;
      return this;
    }

    public Builder email(String email) {
      this.email = Input.fromNullable(email);
      return this;
    }

    public Builder emailInput(Input<String> email) {
      this.email = Utils.checkNotNull(email, "email == null");
      return this;
    }

    public Builder name(String name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    public Builder nameInput(Input<String> name) {
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }

    /**
     * Passing null still marks status defined, so the key is sent as null. To leave the key out
     * instead, call statusInput(Input.absent()).
     */
    public Builder status(ConnectionStatus status) {
      this.status = Input.fromNullable(status);
      return this;
    }

    public Builder statusInput(Input<ConnectionStatus> status) {
      this.status = Utils.checkNotNull(status, "status == null");
      return this;
    }

    public Builder role(ConnectionRole role) {
      this.role = Input.fromNullable(role);
      return this;
    }

    public Builder roleInput(Input<ConnectionRole> role) {
      this.role = Utils.checkNotNull(role, "role == null");
      return this;
    }

    public ConnectionInput build() {
      // Only connection_id goes through Utils.b; the optional wrappers are passed on as they stand.
      Utils.checkNotNull(connection_id, "connection_id == null");
      // The optional wrappers may be absent or may hold null. An instance built with only
      // connection_id set marshals a single key.
      return new ConnectionInput(connection_id, email, name, status, role);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConnectionInput) {
      ConnectionInput that = (ConnectionInput) o;
      // connection_id is dereferenced first; it is non-null for any instance produced by build().
      return this.connection_id.equals(that.connection_id)
       && this.email.equals(that.email)
       && this.name.equals(that.name)
       && this.status.equals(that.status)
       && this.role.equals(that.role);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= connection_id.hashCode();
      h *= 1000003;
      h ^= email.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= role.hashCode();
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }
}
