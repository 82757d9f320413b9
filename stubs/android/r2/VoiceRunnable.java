// Stand-in for the payment SDK's R8-renamed r2.VoiceRunnable (a repeat-tap target of the Tap-to-Pay screen;
// not on any registry). ActivityTouchListener keeps its repeat-tap bookkeeping in these fields; onTouchUp
// counts the taps it is told about and how many of them were repeat taps.
package r2;

public class VoiceRunnable {
    public long lastTouchUpTime;
    public boolean isRepeatTap;
    public int touchUps;
    public int repeatTaps;

    public void onTouchUp() {
        touchUps++;
        if (isRepeatTap) {
            repeatTaps++;
        }
    }
}
