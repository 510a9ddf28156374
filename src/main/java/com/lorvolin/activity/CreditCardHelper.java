package com.lorvolin.activity;

/**
 * Holds only a reference to its activity; it has no behaviour.
 */
final class CreditCardHelper
{
    final CreditCardActivity activity;

    CreditCardHelper( CreditCardActivity parent )
    {
            activity = parent;
    }
}
