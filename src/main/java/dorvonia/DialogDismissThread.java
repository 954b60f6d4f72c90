/*
 * Sleeps five seconds, then dismisses AdManager's loading dialog; an interrupt during the sleep
 * skips the dismiss.
 */
package dorvonia;

final class DialogDismissThread extends Thread {
    @Override
    public void run() {
        try {
            sleep(5000L);
            AdManager.loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
