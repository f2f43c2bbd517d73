/*
 * Exercises the static helpers of AdConfigManager directly and asserts on what they return or
 * throw. The helpers covered are binary search over sorted int and long arrays, ideal-size and
 * flag helpers, collection-to-array copies, precondition checks, continuation interception and
 * HTTP method body rules. lying builds collections whose size() disagrees with their iterator, so
 * the copy tests can show which of the two drives the result. The checks test writes the static
 * retryCount itself before asserting on it, so it does not depend on earlier tests.
 */
package ads.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlininternal.ContinuationImpl;
import kotlininternal.ResultFailure;

import org.junit.Test;

public class AdConfigManagerTest {
    /** A collection that reports a size other than the number of elements it yields. */
    private static AbstractCollection<Object> lying(int reportedSize, Object... elements) {
        // The iterator and size() are independent. Here size() returns the fixed reportedSize
        // whatever the varargs hold.
        return new AbstractCollection<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return Arrays.asList(elements).iterator();
            }

            @Override
            public int size() {
                return reportedSize;
            }
        };
    }

    /** Binary search finds values and gives the complement of the insertion point. */
    @Test
    public void binarySearchHitsAndInsertionPoints() {
        // The middle argument limits the search to the first three entries, so 100 at index 3 is
        // never found. It falls past 9 at insertion point 3, giving -(3)-1 = -4. The value 6 falls
        // between 5 and 9 at insertion point 2, giving -3.
        int[] ints = {2, 5, 9, 100};
        assertEquals(1, AdConfigManager.binarySearchInt(ints, 3, 5));
        assertEquals(-3, AdConfigManager.binarySearchInt(ints, 3, 6));
        assertEquals(-4, AdConfigManager.binarySearchInt(ints, 3, 100));
        // All three entries are searched, so 1L << 40 is found at index 2. The value 0 sits
        // between -4 and 7 at insertion point 1, which is reported as -2.
        long[] longs = {-4L, 7L, 1L << 40};
        assertEquals(2, AdConfigManager.binarySearchLong(longs, 3, 1L << 40));
        assertEquals(-2, AdConfigManager.binarySearchLong(longs, 3, 0L));
    }

    @Test
    public void idealSizesAndSmallHelpers() {
        assertEquals(52, AdConfigManager.idealByteSize(21));
        // An input of Integer.MAX_VALUE must come back unchanged, so the size computation may not
        // overflow past the int range.
        assertEquals(Integer.MAX_VALUE, AdConfigManager.idealByteSize(Integer.MAX_VALUE));
        assertEquals(5, AdConfigManager.idealIntSize(3));
        assertEquals(6, AdConfigManager.idealLongSize(3));
        // The result is true only when every bit of the second argument is set in the first. 0b010
        // lacks the 0b100 bit, so the second call is false.
        assertTrue(AdConfigManager.hasFlags(0b110, 0b100));
        assertFalse(AdConfigManager.hasFlags(0b010, 0b110));
        assertTrue(AdConfigManager.equalsNullable(null, null));
        assertFalse(AdConfigManager.equalsNullable(null, "a"));
        assertEquals(Arrays.asList(1, 2), AdConfigManager.asList(1, 2));
        // Identity, not equality, is checked: an empty varargs call must return the shared Kotlin
        // empty list.
        assertSame(CollectionsKt.emptyList(), AdConfigManager.asList());
        // A null argument appends the text "null". The anonymous object appends its class name
        // without the package. Only the prefix is compared because the number after "$" depends on
        // the order of anonymous classes in this file.
        StringBuilder builder = new StringBuilder();
        AdConfigManager.appendClassTag(null, builder);
        AdConfigManager.appendClassTag(new Object() { }, builder);
        assertTrue(builder.toString().startsWith("nullAdConfigManagerTest$"));
    }

    @Test
    public void collectionCopiesFollowWhatTheIteratorYields() {
        // The array length follows the elements actually iterated, not the reported size: three
        // from a collection claiming two, one from a collection claiming three. A reported size of
        // zero gives an empty array even though the iterator holds an element.
        assertArrayEquals(new Object[] {1, 2, 3}, AdConfigManager.collectionToArray(lying(2, 1, 2, 3)));
        assertArrayEquals(new Object[] {1}, AdConfigManager.collectionToArray(lying(3, 1)));
        assertEquals(0, AdConfigManager.collectionToArray(lying(0, 1)).length);

        // When the given array is large enough it is filled in place and returned. The slot just
        // after the last element is set to null, and later slots such as index 3 keep their old
        // value.
        String[] big = {"x", "x", "x", "x"};
        Object[] filled = AdConfigManager.collectionToTypedArray(Arrays.asList("a", "b"), big);
        assertSame(big, filled);
        assertArrayEquals(new String[] {"a", "b", null, "x"}, filled);
        // The collection claims two elements but yields three, which is more than the given
        // one-slot array holds. A new array is returned whose component type is still String.
        Object[] grown = AdConfigManager.collectionToTypedArray(lying(2, "a", "b", "c"), new String[1]);
        assertArrayEquals(new String[] {"a", "b", "c"}, grown);
        assertTrue(grown instanceof String[]);
        String[] cleared = {"x"};
        // With no elements, index 0 of the given array is still set to null.
        AdConfigManager.collectionToTypedArray(Collections.emptyList(), cleared);
        assertArrayEquals(new String[] {null}, cleared);
    }

    /** Failed checks throw the matching exception with the message given. */
    @Test
    public void checksThrowTheirExceptions() {
        // Passing checks return normally, and checkNonNegative hands back its argument.
        AdConfigManager.checkArgument(true);
        assertEquals(3, AdConfigManager.checkNonNegative(3));
        assertThrows(IllegalArgumentException.class, null, () -> AdConfigManager.checkArgument(false));
        assertThrows(IllegalArgumentException.class, "7", () -> AdConfigManager.checkArgumentWithMessage(false, 7));
        assertThrows(IllegalArgumentException.class, null, () -> AdConfigManager.checkNonNegative(-1));
        assertThrows(IllegalArgumentException.class, "neg", () -> AdConfigManager.checkNonNegativeWithMessage(-1, "neg"));
        assertThrows(IllegalStateException.class, "state", () -> AdConfigManager.checkState(false, "state"));
        // A null message argument surfaces as the exception message "null".
        assertThrows(NullPointerException.class, "null", () -> AdConfigManager.requireNonNull(null, null));
        assertEquals("v", AdConfigManager.requireNonNull("v", "m"));

        Exception cause = new Exception("boom");
        // The failure wrapper must expose the very exception instance passed in.
        assertSame(cause, ((ResultFailure) AdConfigManager.createFailure(cause)).exception);

        // Starting from 1, one decrement returns 0f and leaves the count at 0. A second call at 0
        // keeps it at 0, so the count never goes below zero here.
        AdConfigManager.retryCount = 1;
        assertEquals(0f, AdConfigManager.decrementRetryCount("a"), 0);
        assertEquals(0, AdConfigManager.retryCount);
        AdConfigManager.decrementRetryCount("a");
        assertEquals(0, AdConfigManager.retryCount);
    }

    /**
     * fail() throws AssertionError, which is an Error rather than an Exception, so it escapes the
     * catch and fails the test when the call does not throw. The class is compared exactly, so a
     * subclass of the expected type does not pass.
     */
    private static void assertThrows(Class<? extends Exception> type, String message, Runnable call) {
        try {
            call.run();
            fail();
        } catch (Exception e) {
            assertEquals(type, e.getClass());
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void interceptedCachesItsFirstResult() {
        // A one-element array lets the anonymous interceptor count its calls while the captured
        // variable stays effectively final.
        int[] calls = {0};
        ContinuationImpl wrapped = new ContinuationImpl(null);
        ContinuationImpl continuation = new ContinuationImpl(new Interceptor() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Continuation<T> interceptContinuation(Continuation<? super T> c) {
                calls[0]++;
                return (Continuation<T>) (Continuation<?>) wrapped;
            }
        });
        // Two calls return the same wrapped continuation but the interceptor runs only once, so
        // the first result is cached.
        assertSame(wrapped, AdConfigManager.intercepted(continuation));
        assertSame(wrapped, AdConfigManager.intercepted(continuation));
        assertEquals(1, calls[0]);

        // With no interceptor in the context, the continuation itself is returned and also stored
        // in its intercepted field.
        ContinuationImpl plain = new ContinuationImpl(EmptyCoroutineContext.INSTANCE);
        assertSame(plain, AdConfigManager.intercepted(plain));
        assertSame(plain, plain.intercepted);
        // A continuation that is not a ContinuationImpl comes back unchanged.
        Continuation<Object> other = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        assertSame(other, AdConfigManager.intercepted(other));
    }

    /** An interceptor as a context element under ContinuationInterceptor.Key. */
    private abstract static class Interceptor extends AbstractCoroutineContextElement
            implements ContinuationInterceptor {
        /**
         * Registering under ContinuationInterceptor.Key lets a lookup of that key in the context
         * find this element.
         */
        Interceptor() {
            super(ContinuationInterceptor.Key);
        }

        @Override
        public void releaseInterceptedContinuation(Continuation<?> continuation) {
        }
    }

    @Test
    public void requestBodyRules() {
        // POST, PROPPATCH and REPORT must carry a body; GET and DELETE need not. GET and HEAD may
        // not carry one, while DELETE may.
        assertTrue(AdConfigManager.requiresBody("POST"));
        assertFalse(AdConfigManager.requiresBody("GET"));
        assertFalse(AdConfigManager.requiresBody("DELETE"));
        assertTrue(AdConfigManager.requiresBody("PROPPATCH"));
        assertTrue(AdConfigManager.requiresBody("REPORT"));
        assertFalse(AdConfigManager.permitsBody("GET"));
        assertFalse(AdConfigManager.permitsBody("HEAD"));
        assertTrue(AdConfigManager.permitsBody("DELETE"));
    }
}
