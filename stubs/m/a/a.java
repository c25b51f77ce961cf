// Stands in for javax.inject.Provider under AppComponent's name.
package m.a;

public interface a<T> extends javax.inject.Provider<T> {
}
