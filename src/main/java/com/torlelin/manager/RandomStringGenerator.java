/*
 * Produces random strings drawn with SecureRandom from a fixed alphabet of letters, digits and
 * symbols. It also builds five-word phrases joined by hyphens from a supplied word list.
 */
package com.torlelin.manager;

import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class RandomStringGenerator {


  private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789~`!@#$%^&*()-_=+[{]}|;:,<.>/?".toCharArray();
  private Random random = new SecureRandom();
  private char[] buffer;

  /**
   * Overwrites the shared buffer on every call, so only instances built with a length can
   * generate; new String copies the buffer, so strings returned earlier stay unchanged.
   */
  public String generate() {
    for (int i = 0; i < buffer.length; i++) {
      buffer[i] = ALPHABET[random.nextInt(ALPHABET.length)];
    }
    return new String(buffer);
  }

  public RandomStringGenerator() {
  }

  public RandomStringGenerator(int length) {
    if (length < 1) {
      throw new IllegalArgumentException("length < 1: " + length);
    }

    // The buffer length fixes the length of every generated string.
    buffer = new char[length];
  }

  public String randomPhrase(List<String> words) {
    List<String> pass = new ArrayList<>();
    for(int i=0; i<5; i++){
      // Words are drawn independently, so a word can repeat; an empty list makes nextInt(0) throw
      // IllegalArgumentException.
      int index = new SecureRandom().nextInt(words.size());
      String word = words.get(index);
      pass.add(word);
    }
    return TextUtils.join("-",pass);
  }
}
