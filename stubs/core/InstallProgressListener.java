// Stand-in for Play Core's install state listener: told each new install status of an update.
package core;

public interface InstallProgressListener {

    void onStateUpdate(int installStatus);
}
