package com.galvedex.android.streeteasy.graphql.type;

import java.io.IOException;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

/**
 * The attributes of a file
 */
public final class FileMeta implements InputType {
  /**
   * All three fields are optional: build() checks nothing, unlike the required-field inputs in
   * this package.
   */
  private final Input<String> name;

  private final Input<Integer> size;

  private final Input<String> type;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  FileMeta(Input<String> name, Input<Integer> size, Input<String> type) {
    this.name = name;
    this.size = size;
    this.type = type;
  }

  /**
   * The name of the file
   */
  public String name() {
    return this.name.value;
  }

  /**
   * The size of the file
   */
  public Integer size() {
    return this.size.value;
  }

  /**
   * The type of the file
   */
  public String type() {
    return this.type.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Only fields that were set are written
        if (FileMeta.this.name.defined) {
          writer.writeString("name", FileMeta.this.name.value);
        }
        if (FileMeta.this.size.defined) {
          writer.writeInt("size", FileMeta.this.size.value);
        }
        if (FileMeta.this.type.defined) {
          writer.writeString("type", FileMeta.this.type.value);
        }
      }
    };
  }

  /**
   * equals and hashCode use the holder fields themselves rather than the getter results.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FileMeta) {
      FileMeta that = (FileMeta) o;
      return this.name.equals(that.name)
       && this.size.equals(that.size)
       && this.type.equals(that.type);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      h ^= this.size.hashCode();
      h *= 1000003;
      h ^= this.type.hashCode();
      // The hash is stored before the volatile flag, so a thread that sees the flag set also sees
      // the hash.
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
     * Each field starts from Input.absent(). The plain setters pass their argument to Input.b with no null
     * check, while nameInput, sizeInput and typeInput pass the holder through Utils.b with a "==
     * null" message.
     */
    private Input<String> name = Input.absent();

    private Input<Integer> size = Input.absent();

    private Input<String> type = Input.absent();

    Builder() {
    }

    /**
     * The name of the file
     */
    public Builder name(String name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    /**
     * The name of the file
     */
    public Builder nameInput(Input<String> name) {
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }

    /**
     * The size of the file
     */
    public Builder size(Integer size) {
      this.size = Input.fromNullable(size);
      return this;
    }

    /**
     * The size of the file
     */
    public Builder sizeInput(Input<Integer> size) {
      this.size = Utils.checkNotNull(size, "size == null");
      return this;
    }

    /**
     * The type of the file
     */
    public Builder type(String type) {
      this.type = Input.fromNullable(type);
      return this;
    }

    /**
     * The type of the file
     */
    public Builder typeInput(Input<String> type) {
      this.type = Utils.checkNotNull(type, "type == null");
      return this;
    }

    public FileMeta build() {
      return new FileMeta(name, size, type);
    }
  }
}
