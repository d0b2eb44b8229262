/*
 * One wallet row: name, num text and an int imgres.
 */
package com.lc.peach.entity;

public class MyWalletModle {
    public String name;
    public String num;
   
    public int imgres;

}
