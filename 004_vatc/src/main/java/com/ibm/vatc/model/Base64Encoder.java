/*
 * Converts strings to and from Base64 using the standard alphabet and '=' padding. Both encode and
 * decode fill one shared static work buffer, then copy the written prefix into a new String.
 * fromBase64 turns each character back into its 6-bit value for decode.
 */
package com.ibm.vatc.model;

public class Base64Encoder 
{
  private static byte[] base64 = {
    'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 
    'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 
    'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 
    'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 
    'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 
    'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 
    'w', 'x', 'y', 'z', '0', '1', '2', '3', 
    '4', '5', '6', '7', '8', '9', '+', '/'};

  /**
   * encode returns null when 4*length/3+3 exceeds this, so 94 input bytes give 128 and still
   * encode, while 95 give 129 and do not.
   */
  private final static int maxWorkLength = 128;
  private static byte[] work = new byte[maxWorkLength];

  /**
   * Encode.
   */
  public static final String encode(String theString)
  {
    byte[] stringData = theString.getBytes();
    int length = stringData.length;

    if (((4*length)/3) + 3 > work.length) return null;

    int i = 0;
    int j = 0;
    // Each group of 3 bytes becomes 4 characters, and the & 0xff masks stop sign extension of
    // negative bytes; for example, 'M' (0x4D) gives index 0x4D>>2 = 19, which is 'T'.
    while (length >= 3)
      {
      byte c0 = stringData[i++];
      byte c1 = stringData[i++];
      byte c2 = stringData[i++];
      length -= 3;
      work[j++] = base64[(c0 & 0xff) >> 2];
      work[j++] = base64[((c0&0x03) << 4) | ((c1 & 0xff) >> 4)];
      work[j++] = base64[((c1&0x0f) << 2) | ((c2 & 0xff) >> 6)];
      work[j++] = base64[c2&0x3f];
      }

    // One leftover byte yields two characters plus "==", and two leftover bytes yield three
    // characters plus "=".
    switch (length) 
      {
        case 2:
        {
        byte c0 = stringData[i++];
        byte c1 = stringData[i];
        work[j++] = base64[(c0 & 0xff) >> 2];
        work[j++] = base64[((c0&0x03) << 4) | ((c1 & 0xff) >> 4)];
        work[j++] = base64[(c1&0xf) << 2];
        work[j++] = (byte)'=';
        break;
        }

        case 1:
          {
          byte c0 = stringData[i++];
          work[j++] = base64[(c0 & 0xff) >> 2];
          work[j++] = base64[(c0&0x03) << 4];
          work[j++] = (byte)'=';
          work[j++] = (byte)'=';
          break;
        }

        default:
        break;
      }

    return new String(work, 0, j);
    }


private final static byte fromBase64(byte in)
{
  byte out;

  if (in == '+')
    out = 62;
  else if (in == '/')
    out = 63;
  else if (in <= '9')
    out = (byte) (in+4);
  else if (in == '=')
    out = 0;
  else if (in <= 'Z')
    out = (byte) (in-'A');
  else if (in <= 'z')
    out = (byte) (in-71);
  else
    out = 0;

  return out;
}


/**
 * Decode.
 */
public static final String decode(String b64String)
{
  byte[] stringData = b64String.getBytes();
  int length = stringData.length;
  // An input length that is not a multiple of 4 gives an empty string.
  if (length % 4 > 0) return new String();

  int i = 0;       // position in input
  int j = 0;       // position in work

  while (length >= 4)
  {
    byte c0 = fromBase64(stringData[i++]);
    byte c1 = fromBase64(stringData[i++]);
    byte c2 = fromBase64(stringData[i++]);
    byte c3 = fromBase64(stringData[i++]);
    length -= 4;

    // For "TQ==" the values are 19, 16, 0, 0, so the first byte is 19<<2 | 16>>4 = 77 ('M'), and
    // the two '=' then cut j from 3 to 1.
    work[j++] = (byte) ((c0 << 2) | (c1 >> 4));
    work[j++] = (byte) ((c1 << 4) | (c2 >> 2));
    work[j++] = (byte) (((c2 << 6)&0xFF) | c3);
    }

  // Each trailing '=' stands for one byte that the last group does not carry.
  if (i > 0 && stringData[i-1] == '=') j--;
  if (i > 1 && stringData[i-2] == '=') j--;

  return new String(work, 0, j);
}


}
