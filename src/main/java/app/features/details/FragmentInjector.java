package app.features.details;

/**
 * Implemented by the generated component; BaseHiltFragment casts its component to this and calls
 * inject once on attach.
 */
public interface FragmentInjector {
    void inject();
}
