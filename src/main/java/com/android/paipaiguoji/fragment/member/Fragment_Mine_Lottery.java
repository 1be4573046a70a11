/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.android.paipaiguoji.fragment.member;

public class Fragment_Mine_Lottery {
}
