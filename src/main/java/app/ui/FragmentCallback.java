package app.ui;

/**
 * Implemented by a host activity that wants to hear from its ChannelFragment.
 */
public interface FragmentCallback {
}
