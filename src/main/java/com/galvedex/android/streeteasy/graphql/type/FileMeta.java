package com.galvedex.android.streeteasy.graphql.type;

import d1.k_2;
import d1.l_2;

import f1.f_2;
import f1.g_2;
import f1.t_2;

/**
 * The attributes of a file
 */
public final class FileMeta implements l_2 {
  /**
   * All three fields are optional: build() checks nothing, unlike the required-field inputs in
   * this package.
   */
  private final k_2<String> name;

  private final k_2<Integer> size;

  private final k_2<String> type;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  FileMeta(k_2<String> name, k_2<Integer> size, k_2<String> type) {
    this.name = name;
    this.size = size;
    this.type = type;
  }

  /**
   * The name of the file
   */
  public String name() {
    return this.name.a;
  }

  /**
   * The size of the file
   */
  public Integer size() {
    return this.size.a;
  }

  /**
   * The type of the file
   */
  public String type() {
    return this.type.a;
  }

  @Override
  public f_2 marshaller() {
    return new f_2() {
      @Override
      public void a(g_2 writer) {
        // Only fields that were set are written
        if (FileMeta.this.name.b) {
          writer.f("name", FileMeta.this.name.a);
        }
        if (FileMeta.this.size.b) {
          writer.b("size", FileMeta.this.size.a);
        }
        if (FileMeta.this.type.b) {
          writer.f("type", FileMeta.this.type.a);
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
     * Each field starts from k_2.a(). The plain setters pass their argument to k_2.b with no null
     * check, while nameInput, sizeInput and typeInput pass the holder through t_2.b with a "==
     * null" message.
     */
    private k_2<String> name = k_2.a();

    private k_2<Integer> size = k_2.a();

    private k_2<String> type = k_2.a();

    Builder() {
    }

    /**
     * The name of the file
     */
    public Builder name(String name) {
      this.name = k_2.b(name);
      return this;
    }

    /**
     * The name of the file
     */
    public Builder nameInput(k_2<String> name) {
      this.name = t_2.b(name, "name == null");
      return this;
    }

    /**
     * The size of the file
     */
    public Builder size(Integer size) {
      this.size = k_2.b(size);
      return this;
    }

    /**
     * The size of the file
     */
    public Builder sizeInput(k_2<Integer> size) {
      this.size = t_2.b(size, "size == null");
      return this;
    }

    /**
     * The type of the file
     */
    public Builder type(String type) {
      this.type = k_2.b(type);
      return this;
    }

    /**
     * The type of the file
     */
    public Builder typeInput(k_2<String> type) {
      this.type = t_2.b(type, "type == null");
      return this;
    }

    public FileMeta build() {
      return new FileMeta(name, size, type);
    }
  }
}
