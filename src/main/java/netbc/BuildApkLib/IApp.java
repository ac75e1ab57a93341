package netbc.BuildApkLib;

/** What App reports to the activity that created it. */
public interface IApp {
    void OnCheckUpdateFinish();
    void OnUpdateFinish();
}
