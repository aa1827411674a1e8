package e.A.a.oaid;

/**
 * Receives the device's OAID (advertising id) once the analytics SDK has read it.
 */
public interface OaidCallback {
    void onGetOaid(String oaid);
}
