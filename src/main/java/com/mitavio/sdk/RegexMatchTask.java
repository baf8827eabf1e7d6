/*
 * Runs one regex search as a task, hands the first capture group back through a shared one-slot
 * array, then notifies threads waiting on the monitor of the supplied object.
 */
package com.mitavio.sdk;

import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexMatchTask implements Runnable {
    public final String pattern;
    public final String input;
    public final String[] result;
    public final ExecutorService lock;

    public RegexMatchTask(String pattern, String input, String[] result, ExecutorService lock) {
        this.pattern = pattern;
        this.input = input;
        this.result = result;
        this.lock = lock;
    }

    @Override
    public final void run() {
        String pattern = this.pattern;
        String input = this.input;
        String[] result = this.result;
        ExecutorService lock = this.lock;
        try {
            // Dot matches line breaks and case is ignored; the input is wrapped in
            // InterruptibleCharSequence before matching.
            Matcher matcher = Pattern.compile(pattern, Pattern.DOTALL | Pattern.CASE_INSENSITIVE).matcher(new InterruptibleCharSequence(input));
            // Only the first match counts; with no match, a bad pattern or a pattern lacking group
            // 1, result[0] keeps its prior value because every Throwable is swallowed.
            if (matcher.find()) {
                result[0] = matcher.group(1);
            }
        } catch (Throwable e) {
        }
        // wakes the thread waiting for the match result
        try {
            // notifyAll needs the monitor held, hence the synchronized block; it runs even after a
            // failed match so the waiter is still woken.
            synchronized (lock) {
                lock.notifyAll();
            }
        } catch (Throwable e) {
        }
    }
}
