// Stand-in for androidx.room:room-rxjava2 (its EmptyResultSetException), which no Maven registry
// here serves at any version: thrown by the generated DAOs when a Single query finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
