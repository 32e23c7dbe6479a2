/*
 * Declares typed reads of protocol-buffer field values, together with tag, field-number and skip
 * operations. Every scalar type has a single-value read and a list variant. List variants return
 * nothing and deliver their results into the List the caller passes in. Nested messages and groups
 * are read either by Class or by ProtoSchema, always together with an ExtensionRegistryLite, and
 * maps are read into a caller's MapFieldLite.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;
import androidx.datastore.preferences.protobuf.MapFieldLite;

import java.io.IOException;
import java.util.List;

public interface ProtoReader {
  /**
   * Groups and messages each come in a Class form and a ProtoSchema form, and every form returns
   * the read object as a plain Object.
   */
  Object getGroupByClass(Class type, ExtensionRegistryLite extensionRegistry) throws IOException;
  Object getGroup(ProtoSchema schema, ExtensionRegistryLite extensionRegistry) throws IOException;
  Object getMessageByClass(Class type, ExtensionRegistryLite extensionRegistry) throws IOException;
  Object getMessage(ProtoSchema schema, ExtensionRegistryLite extensionRegistry) throws IOException;
  /**
   * The only method here declared without IOException, so callers can ask for the tag without
   * handling it.
   */
  int getTag();
  boolean readBool() throws IOException;
  void getBoolList(List list) throws IOException;
  ByteString getBytes() throws IOException;
  void getBytesList(List list) throws IOException;
  double readDouble() throws IOException;
  void getDoubleList(List target) throws IOException;
  int getEnum() throws IOException;
  void getEnumList(List target) throws IOException;
  int getFixed32() throws IOException;
  void getFixed32List(List target) throws IOException;
  long getFixed64() throws IOException;
  void getFixed64List(List target) throws IOException;
  float readFloat() throws IOException;
  void getFloatList(List target) throws IOException;
  void getGroupList(List list, ProtoSchema schema, ExtensionRegistryLite extensionRegistry) throws IOException;
  int getInt32() throws IOException;
  void getInt32List(List target) throws IOException;
  long getInt64() throws IOException;
  void getInt64List(List target) throws IOException;
  /**
   * Fills the given MapFieldLite, using the j1 argument and the extension registry passed
   * alongside it.
   */
  void getMap(MapFieldLite mapFieldLite, androidx.datastore.preferences.protobuf.j1 metadata, ExtensionRegistryLite extensionRegistry) throws IOException;
  void getMessageList(List list, ProtoSchema schema, ExtensionRegistryLite extensionRegistry) throws IOException;
  int getSFixed32() throws IOException;
  void getSFixed32List(List target) throws IOException;
  long getSFixed64() throws IOException;
  void getSFixed64List(List target) throws IOException;
  int getSInt32() throws IOException;
  void getSInt32List(List target) throws IOException;
  long getSInt64() throws IOException;
  void getSInt64List(List target) throws IOException;
  String getString() throws IOException;
  void getStringList(List list) throws IOException;
  String getStringRequireUtf8() throws IOException;
  void getStringRequireUtf8List(List list) throws IOException;
  int getFieldNumber() throws IOException;
  int getUInt32() throws IOException;
  long getUInt64() throws IOException;
  void getUInt64List(List target) throws IOException;
  void getUInt32List(List target) throws IOException;
  /**
   * Returns a boolean instead of a field value, unlike the read methods above.
   */
  boolean skipField() throws IOException;
}
