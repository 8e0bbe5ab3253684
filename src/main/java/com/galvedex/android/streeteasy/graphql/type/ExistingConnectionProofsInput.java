/*
 * Carries a connection ID, the files offered as proof and a note as one GraphQL input object. The
 * Builder collects the three values and build() refuses any null. marshaller() then writes the ID
 * as an ID scalar, each file as an Upload scalar inside a list, and the note as a string. equals
 * and hashCode compare all three fields, and the hash is cached after the first call.
 */
package com.galvedex.android.streeteasy.graphql.type;

import java.io.IOException;
import com.apollographql.apollo.api.InputType;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.List;

public final class ExistingConnectionProofsInput implements InputType {
  private final String connection_id;

  /**
   * Items are typed Object because CustomType.UPLOAD, the scalar each item is written under, maps
   * to java.lang.Object.
   */
  private final List<Object> files;

  private final String note;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Stores the given references; null checks are done only in Builder.build().
   */
  ExistingConnectionProofsInput(String connection_id, List<Object> files, String note) {
    this.connection_id = connection_id;
    this.files = files;
    this.note = note;
  }

  public String connection_id() {
    return this.connection_id;
  }

  public List<Object> files() {
    return this.files;
  }

  public String note() {
    return this.note;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("connection_id", CustomType.ID, ExistingConnectionProofsInput.this.connection_id);
        // Each file is written in list order through the UPLOAD scalar; an empty list passes
        // build() and is written with no items.
        writer.writeList("files", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (Object $item : ExistingConnectionProofsInput.this.files) {
              listItemWriter.writeCustom(CustomType.UPLOAD, $item);
            }
          }
        });
        // note is always written; build() rejects null for it, so it cannot be left out.
        writer.writeString("note", ExistingConnectionProofsInput.this.note);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExistingConnectionProofsInput) {
      ExistingConnectionProofsInput that = (ExistingConnectionProofsInput) o;
      // files.equals follows the List contract: the same items in the same order.
      return this.connection_id.equals(that.connection_id)
       && this.files.equals(that.files)
       && this.note.equals(that.note);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // files is expected to stay unchanged after build, since the hash that includes it is cached
    // here on first use.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.connection_id.hashCode();
      h *= 1000003;
      h ^= this.files.hashCode();
      h *= 1000003;
      h ^= this.note.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String connection_id;

    private List<Object> files;

    private String note;

    Builder() {
    }

    public Builder connection_id(String connection_id) {
      this.connection_id = connection_id;
      return this;
    }

    public Builder files(List<Object> files) {
      this.files = files;
      return this;
    }

    public Builder note(String note) {
      this.note = note;
      return this;
    }

    /**
     * Fails in field order with a NullPointerException naming the first unset field, e.g. "files
     * == null" when only connection_id and note were set.
     */
    public ExistingConnectionProofsInput build() {
      Utils.checkNotNull(connection_id, "connection_id == null");
      Utils.checkNotNull(files, "files == null");
      Utils.checkNotNull(note, "note == null");
      return new ExistingConnectionProofsInput(connection_id, files, note);
    }
  }
}
