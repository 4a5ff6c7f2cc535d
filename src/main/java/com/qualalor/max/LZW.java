package com.qualalor.max;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An implementation of the LZW algorithm.
 * 
 */
public class LZW {

    private static final String[] strings;

    static {
        // Unpack the XOR-masked string table; every entry after the first is preceded by its length.
        String[] decoded = new String[2];
        int count = 0;
        String packed = "$p\u0018m{X9MR4[7R2\u0009{T,@\u0001\u007fN`v\u00111\u000c2Nhx\u0011/\u0008>\u0003e;\u00111\u000c>\u0002m7]<A>\nc7C8Ms\u0007,qP}\u001eqB,{P}\u0001\u007fN`v\u001d}\u0009qN~r\u00110\u0004";
        int entryLength = '\u0012';
        int pos = -1;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, pos + entryLength).toCharArray();
            int j = 0;
            do {
                chars[j] = (char) (chars[j] ^ mask(j));
                j++;
            } while (j < chars.length);
            decoded[count++] = new String(chars).intern();
            pos += entryLength;
            if (pos >= packed.length()) {
                break;
            }
            entryLength = packed.charAt(pos);
        }
        strings = decoded;
    }

    private static int mask(int index) {
        switch (index % 7) {
            case 0:
                return 109;
            case 1:
                return 30;
            case 2:
                return 110;
            case 3:
                return 12;
            case 4:
                return 23;
            case 5:
                return 49;
            default:
                return 93;
        }
    }
    
    public static List<Integer> compress(String uncompressed) {
        // Build the dictionary.
        int dictSize = 256;
        Map<String,Integer> dictionary = new HashMap<String,Integer>();
        for (int i = 0; i < 256; i++) {
            dictionary.put("" + (char)i, i);
        }
        
        String w = "";
        List<Integer> result = new ArrayList<Integer>();
        // Compress the text's UTF-8 bytes, so that every character has a code.
        for (char c : new String(uncompressed.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1).toCharArray()) {
            String wc = w + c;
            if (dictionary.containsKey(wc)) {
                w = wc;
            } else {
                result.add(dictionary.get(w));
                // Add wc to the dictionary.
                dictionary.put(wc, dictSize++);
                w = "" + c;
            }
        }
        
        // Output the code for w.
        if (!w.equals("")) {
            result.add(dictionary.get(w));
        }
        return result;
    }

    
    public static String decompress(List<Integer> compressed) {
        // Build the dictionary.
        int dictSize = 256;
        Map<Integer,String> dictionary = new HashMap<Integer,String>();
        for (int i = 0; i < 256; i++) {
            dictionary.put(i, "" + (char)i);
        }
        
        if (compressed.isEmpty()) {
            return "";
        }
        String w = "" + (char)(int)compressed.get(0);
        StringBuffer result = new StringBuffer(w);
        for (int k : compressed.subList(1, compressed.size())) {
            String entry;
            if (dictionary.containsKey(k)) {
                entry = dictionary.get(k);
            } else if (k == dictSize) {
                entry = w + w.charAt(0);
            } else {
                throw new IllegalArgumentException(strings[0] + k);
            }
            result.append(entry);
            
            // Add w+entry[0] to the dictionary.
            dictionary.put(dictSize++, w + entry.charAt(0));
            w = entry;
        }
        
        return new String(result.toString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }


    
    public static void main(String[] args) {
        List<Integer> compressed = compress(strings[1]);
        System.out.println(compressed);
        String decompressed = decompress(compressed);
        System.out.println(decompressed);
    }
    

    
}
