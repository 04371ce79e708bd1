package testsupport;

import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.datamodel.AppAdAllData_Pojo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import app.ads.AdsApplication;

/** The `cam` node of the stand-in database that the tests run with (see stubs/firebase). */
public final class StubConfig {
    private StubConfig() {
    }

    public static AppAdAllData_Pojo cam() {
        try (Reader reader = new FileReader(System.getProperty("firebase.database.file"))) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            return new Gson().fromJson(root.get("cam"), AppAdAllData_Pojo.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Saves the `cam` node as the splash does after reading it. */
    public static AppAdAllData_Pojo save() {
        AppAdAllData_Pojo cam = cam();
        AdsApplication.instance.saveAdData(cam);
        return cam;
    }
}
