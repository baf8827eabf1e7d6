/*
 * CharSequence wrapper whose charAt throws once the current thread is interrupted. Code that reads
 * characters one by one, such as a regex matcher, can therefore be stopped by interrupting its
 * thread.
 */
package com.mitavio.sdk;

public final class InterruptibleCharSequence implements CharSequence {
    public final CharSequence delegate;

    public InterruptibleCharSequence(CharSequence pDelegate) {
        super();
        this.delegate = pDelegate;
    }

    @Override
    public char charAt(int aIndex) {
        // isInterrupted does not clear the flag, so every later charAt on that thread also throws.
        if (Thread.currentThread().isInterrupted()) {
            throw new RuntimeException("Interrupted!");
        }
        return this.delegate.charAt(aIndex);
    }

    /**
     * @see java.lang.CharSequence#length()
     */
    @Override
    public int length() {
        return this.delegate.length();
    }

    /**
     * @see java.lang.CharSequence#subSequence(int, int)
     */
    @Override
    public CharSequence subSequence(int aStart, int aEnd) {
        // The subsequence is wrapped again so the interrupt check still applies to it. length and
        // toString never check.
        return new InterruptibleCharSequence(this.delegate.subSequence(aStart, aEnd));
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return this.delegate.toString();
    }
}
