package app.camera.core.main.base;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the splash screen. */
public class BaseActivity extends AppCompatActivity {
}
