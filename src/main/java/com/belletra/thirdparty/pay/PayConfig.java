package com.belletra.thirdparty.pay;

/**
 * Options of one pay, handed through Fee to the result.
 */
public class PayConfig {
}
