package kr.co.valratec;

public class BR {
  public static final int _all = 0;
}
