package app.files.errors;

/** A file could not be written, moved or deleted. */
public class FileWriteException extends Exception {
    public FileWriteException(String message) {
        super(message);
    }
}
