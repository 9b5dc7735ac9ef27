/*
 * Converts bytes to and from a variant of standard Base64, using the BouncyCastle codec for the
 * Base64 step itself. After encoding, '+', '/' and '=' become '*', '-' and '_', and decoding swaps
 * them back first, so the two methods undo each other.
 */
package com.lanvevel.crmapp.ui.tencent.signature;

import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.DecoderException;

public class Base64Url {
    public static byte[] base64EncodeUrl(byte[] in_str) {
        byte[] in_strnew = Base64.encode(in_str);
        // The swap runs on the encoded output, so padding changes too: the single byte 0xFB
        // encodes to +w== and is returned as *w__.
        for (int i = 0; i < in_strnew.length; i++) {
            switch (in_strnew[i]) {
                case '+':
                    in_strnew[i] = '*';
                    break;
                case '/':
                    in_strnew[i] = '-';
                    break;
                case '=':
                    in_strnew[i] = '_';
                    break;
                default:
                    break;
            }
        }
        return in_strnew;
    }

    public static byte[] base64DecodeUrl(byte[] in_str)
            throws DecoderException {
        // The swap is undone on a clone, so the caller's array keeps its substituted characters;
        // for example *w__ becomes +w== and decodes back to the byte 0xFB.
        byte[] in_strnew = in_str.clone();
        for (int i = 0; i < in_strnew.length; i++) {
            switch (in_strnew[i]) {
                case '*':
                    in_strnew[i] = '+';
                    break;
                case '-':
                    in_strnew[i] = '/';
                    break;
                case '_':
                    in_strnew[i] = '=';
                    break;
                default:
                    break;
            }
        }
        return Base64.decode(in_strnew);
    }
}
