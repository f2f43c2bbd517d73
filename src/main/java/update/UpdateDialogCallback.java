package update;

/**
 * What the update dialog's buttons run to go on from the splash screen (a SplashCallback).
 */
public interface UpdateDialogCallback {
}
