/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.android.paipaiguoji.fragment.member;

public class Fragment_Mine_OrderRefound {
    
}
