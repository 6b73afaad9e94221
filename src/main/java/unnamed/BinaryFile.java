/*
 * Reads and writes fixed-width binary fields in one file through buffered data streams. The reader
 * or writer must be opened before the matching calls and closed afterwards. Each read or write
 * advances the stream, so fields must be handled in the order they lie in the file.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

// Multi-byte values are read and written little-endian.
public final class BinaryFile {
  private File file;
  private DataInputStream input;
  /**
   * Null until openWriter. Closing flushes the buffered bytes to the file.
   */
  private DataOutputStream output;
  
  public BinaryFile(File file){
    this.file = file;
  }

  public final void openReader()throws FileNotFoundException{
    input = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
  }
  
  public final void closeReader()throws IOException{
    input.close();
  }
  
  public final void openWriter()throws FileNotFoundException{
    // FileOutputStream truncates an existing file, so opening the writer discards its old
    // contents.
    output = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
  }
  
  public final void closeWriter()throws IOException{
    output.close();
  }
  
  public final short readUInt8() throws IOException{
    short val;
    return val=(short)input.readUnsignedByte();
  }
  
  public final byte readSignedByte() throws IOException{
    byte val;
    return val = input.readByte();
  }
  
  public final int  readUInt16() throws IOException{
    int val;
    // The low byte comes first: bytes 0x34 then 0x12 give 0x1234.
    return val = (input.readUnsignedByte()) | (input.readUnsignedByte() << 8);
  }
  
  public final short readInt16() throws IOException{
    short val;
    // Casting to short keeps the sign, so bytes 0xFF 0xFF give -1.
    return val = (short) ((input.readUnsignedByte()) | (input.readUnsignedByte() << 8));
  }
  
  public final long readInt32() throws IOException{
    long val;
    return val = (input.readUnsignedByte()) | (input.readUnsignedByte() << 8) | (input.readUnsignedByte() << 16) | (input.readUnsignedByte() << 24) ;
  }
  
  public final String readString(int length) throws IOException{
    String str = "";
    for (int i=0; i<length; i++) {
      // Each byte becomes the char with the same code, from 0 to 255.
      str = str + (char)input.readUnsignedByte();
    }
    // trim drops leading and trailing characters up to space, which removes the zero padding that
    // writeString adds.
    str = str.trim();
    return str;
  }
  
  public final boolean skipBytes(int toSkip) throws IOException{
    int skipped;
    // If fewer bytes are skipped, as at end of file, the result is false.
    if((skipped = input.skipBytes(toSkip))!= toSkip){
      return false;
    }else{
      return true;
    }
  }
  
  public final void writeByte(short val) throws IOException{
    // Only the low eight bits are written, so 300 is stored as 44.
    output.writeByte((byte)(val & 0xFF));
  }
  
  public final void writeInt16(int val) throws IOException{
    output.writeByte(val & 0xFF);
    output.writeByte((val >> 8) & 0xFF);
  }
    
  public final void writeInt32(long val) throws IOException{
    // For example, 0x12345678 is written as 0x78, 0x56, 0x34, 0x12.
    output.writeByte((int) val & 0xFF);
    output.writeByte((int) (val >> 8) & 0xFF);
    output.writeByte((int) (val >> 16) & 0xFF);
    output.writeByte((int) (val >> 24) & 0xFF);
  }
  
  // Pads with zeros up to the given length.
  public final void writeString(String val, int c) throws IOException{
    // Characters past c are dropped, and each char keeps only its low byte; "AB" with c = 4 writes
    // 'A', 'B', 0, 0.
    char[] str = val.toCharArray();
    for(int i=0; i<c; i++){
      if(i<str.length){
        output.writeByte(str[i]);
      }else{
        output.writeByte(0);
      }
    }
  }
  
  // Always writes 396 zero bytes, whatever the argument.
  public final void writePadding(int amount) throws IOException{
    for(int i=0; i<396; i++){
      output.writeByte((char) 0);
    }
  }
  
}
