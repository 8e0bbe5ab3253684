/*
 * Names a connection and the assignee to attach to it, as a GraphQL input object with two required
 * ID fields. The Builder collects the two strings and build() throws if either one is null. The
 * marshaller writes both through writeCustom tagged with CustomType.ID rather than as plain
 * strings. Equality and the cached hash cover both IDs.
 */
package com.galvedex.android.streeteasy.graphql.type;

import java.io.IOException;
import com.apollographql.apollo.api.InputType;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

public final class AssignConnection implements InputType {
  private final String connection_id;

  private final String assignee_id;

  private transient volatile boolean hashCodeMemoized;

  private transient volatile int hashCode;

  AssignConnection(String connection_id, String assignee_id) {
    this.connection_id = connection_id;
    this.assignee_id = assignee_id;
  }

  public String connection_id() {
    return connection_id;
  }

  public String assignee_id() {
    return assignee_id;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Neither field is optional, so the marshaller writes both keys on every call, each tagged
        // with CustomType.ID.
        writer.writeCustom("connection_id", CustomType.ID, connection_id);
        writer.writeCustom("assignee_id", CustomType.ID, assignee_id);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String connection_id;

    private String assignee_id;

    Builder() {
    }

    /**
     * The setter accepts null; the check is made later, in build().
     */
    public Builder connection_id(String connection_id) {
      this.connection_id = connection_id;
      return this;
    }

    public Builder assignee_id(String assignee_id) {
      this.assignee_id = assignee_id;
      return this;
    }

    public AssignConnection build() {
      // The return values of Utils.b are discarded; the original fields are what reach the
      // constructor.
      Utils.checkNotNull(connection_id, "connection_id == null");
      // The checks run in field order, so when both fields are missing the message names
      // connection_id. An empty string passes, because only null is rejected.
      Utils.checkNotNull(assignee_id, "assignee_id == null");
      return new AssignConnection(connection_id, assignee_id);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AssignConnection) {
      AssignConnection that = (AssignConnection) o;
      // String equality here is exact and case-sensitive; the IDs are not normalised in any way.
      return this.connection_id.equals(that.connection_id)
       && this.assignee_id.equals(that.assignee_id);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeMemoized) {
      // The hash is folded as 1000003 XOR the connection_id hash, multiplied by 1000003, then XOR
      // the assignee_id hash, with int overflow wrapping around.
      int h = 1;
      h *= 1000003;
      h ^= connection_id.hashCode();
      h *= 1000003;
      h ^= assignee_id.hashCode();
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }
}
