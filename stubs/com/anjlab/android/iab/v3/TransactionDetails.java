package com.anjlab.android.iab.v3;

/** Stand-in for the billing library's purchase details; nothing reads them. */
public class TransactionDetails {
}
