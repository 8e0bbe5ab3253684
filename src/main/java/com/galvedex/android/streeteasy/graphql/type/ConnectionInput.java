package com.galvedex.android.streeteasy.graphql.type;

import d1.k_2;
import d1.l_2;

import f1.f_2;
import f1.g_2;
import f1.t_2;

/**
 * connection_id is a plain required String. The other four fields are optional wrappers whose keys
 * are written only when flagged.
 */
public final class ConnectionInput implements l_2 {
  private final String connection_id;

  private final k_2<String> email;

  private final k_2<String> name;

  private final k_2<ConnectionStatus> status;

  private final k_2<ConnectionRole> role;

  private transient volatile boolean hashCodeMemoized;

  private transient volatile int hashCode;

  ConnectionInput(String connection_id, k_2<String> email, k_2<String> name,
      k_2<ConnectionStatus> status, k_2<ConnectionRole> role) {
    this.connection_id = connection_id;
    this.email = email;
    this.name = name;
    this.status = status;
    this.role = role;
  }

  public String connection_id() {
    return connection_id;
  }

  public String email() {
    return email.a;
  }

  public String name() {
    return name.a;
  }

  public ConnectionStatus status() {
    return status.a;
  }

  public ConnectionRole role() {
    return role.a;
  }

  @Override
  public f_2 marshaller() {
    return new f_2() {
      @Override
      public void a(g_2 writer) {
        // connection_id is always written, as an ID through writer.a. The remaining keys depend on
        // their .b flags.
        writer.a("connection_id", CustomType.ID, connection_id);
        if (email.b) {
          writer.f("email", email.a);
        }
        if (name.b) {
          writer.f("name", name.a);
        }
        if (status.b) {
          // If the wrapper is flagged but holds null, the key is written with a null value. The
          // ternary keeps rawValue() from being called on null.
          writer.f("status", status.a != null ? status.a.rawValue() : null);
        }
        if (role.b) {
          writer.f("role", role.a != null ? role.a.rawValue() : null);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String connection_id;

    private k_2<String> email = k_2.a();

    private k_2<String> name = k_2.a();

    private k_2<ConnectionStatus> status = k_2.a();

    private k_2<ConnectionRole> role = k_2.a();

    Builder() {
    }

    public Builder connection_id(String connection_id) {
      this.connection_id = connection_id;
      return this;
    }

    public Builder email(String email) {
      this.email = k_2.b(email);
      return this;
    }

    public Builder emailInput(k_2<String> email) {
      this.email = t_2.b(email, "email == null");
      return this;
    }

    public Builder name(String name) {
      this.name = k_2.b(name);
      return this;
    }

    public Builder nameInput(k_2<String> name) {
      this.name = t_2.b(name, "name == null");
      return this;
    }

    public Builder status(ConnectionStatus status) {
      this.status = k_2.b(status);
      return this;
    }

    public Builder statusInput(k_2<ConnectionStatus> status) {
      this.status = t_2.b(status, "status == null");
      return this;
    }

    public Builder role(ConnectionRole role) {
      this.role = k_2.b(role);
      return this;
    }

    public Builder roleInput(k_2<ConnectionRole> role) {
      this.role = t_2.b(role, "role == null");
      return this;
    }

    public ConnectionInput build() {
      // Only connection_id goes through t_2.b; the optional wrappers are passed on as they stand.
      t_2.b(connection_id, "connection_id == null");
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
      // connection_id is dereferenced directly, so equals and hashCode rely on it being non-null.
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
