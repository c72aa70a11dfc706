/*
 * Defines a three-call Binder interface for text requests, with a Stub and Proxy pair. asInterface
 * returns a same-process TextService directly and otherwise wraps the IBinder in a Proxy. The
 * Proxy writes an interface token and the arguments into a Parcel and sends transaction code 1
 * (getVersion), 2 (normalizeText) or 3 (convertText). On the service side, Stub.onTransact checks
 * the token, calls the matching abstract method and writes the string result after a no-exception
 * header. The descriptor and tokens come from decodeString; Stub and Proxy each have their own
 * copy of it.
 */
package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface TextService extends IInterface {
    String getVersion() throws RemoteException;
    String normalizeText(String text) throws RemoteException;
    String convertText(String text) throws RemoteException;
    abstract class Stub extends Binder implements TextService {
        static {
            decodeString("", 92);
        }

        /**
         * Turns each two-character pair of encoded into one byte (high nibble, then low) by table
         * lookup, then rewrites the bytes in a chain, each one depending on the previous result
         * and on key. An odd trailing character is ignored because the length is halved. Any
         * exception is printed and the initial value of rs is returned.
         */
        private static String decodeString(String encoded, int key) {
            String rs = "";

            try {
                byte[] nm = new byte[encoded.length() / 2];
                char[] ca = encoded.toCharArray();

                int x1;
                int x2;
                for(x2 = 0; x2 < nm.length; ++x2) {
                    // x1 is the index of the pair's first character; e.g. byte 3 comes from
                    // characters 6 and 7.
                    x1 = x2 << 1;
                    nm[x2] = (byte) (("".indexOf(ca[x1]) << 4) | "".indexOf(ca[x1 + 1]));
                }

                // Byte 0 is fixed with a constant; every later byte is XORed with the previous
                // output and with key ^ 0xa (e.g. key 126 gives 126 ^ 10 = 116).
                x2 = key ^ 0xa;
                byte b = (byte) (nm[0] ^ 0x16);
                nm[0] = b;

                for(x1 = 1; x1 < nm.length; ++x1) {
                    byte x6 = nm[x1];
                    b = (byte) (b ^ x6 ^ x2);
                    nm[x1] = b;
                }

                rs = new String(nm, "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return rs;
        }

        /**
         * Registers this object as the local implementation under the descriptor, so that
         * queryLocalInterface in the same process returns it.
         */
        public Stub() {
            this.attachInterface(this, decodeString("", 126));
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes outside 1..3, including system ones such as INTERFACE_TRANSACTION, go to
            // Binder's default handling.
            if (code < 1 || code > 3) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws if the caller's token does not match, before any argument is read.
            data.enforceInterface(decodeString("", 126));
            // Code 1 reads no argument, while codes 2 and 3 each read one string, matching what
            // the Proxy writes.
            String result = code == 1 ? this.getVersion()
                    : code == 2 ? this.normalizeText(data.readString()) : this.convertText(data.readString());
            // The exception header must come before the result, because the Proxy calls
            // readException before readString.
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        public static TextService asInterface(IBinder iBinder) {
            // A null binder gives a null interface.
            if (iBinder == null) return null;

            // A same-process Stub is used directly and skips marshalling; any other binder is
            // wrapped in a Proxy.
            IInterface iIn = iBinder.queryLocalInterface(decodeString("",126));

            return (iIn != null && iIn instanceof TextService)
                    ? (TextService)iIn : new Stub.Proxy(iBinder);
        }

        /**
         * Returns null, so the fallback in each Proxy method runs only if this returns an
         * implementation.
         */
        public static TextService getDefaultImpl() {
            return null;
        }

        static final class Proxy implements TextService {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            /**
             * Proxy's own copy of the decoder, with its own constants, used for the token written
             * on each call.
             */
            private static String decodeString(String encoded, int key) {
                String rs = "";

                try {
                    byte[] nm = new byte[encoded.length() / 2];
                    char[] ca = encoded.toCharArray();

                    int x1;
                    int x2;
                    for(x2 = 0; x2 < nm.length; ++x2) {
                        x1 = x2 << 1;
                        nm[x2] = (byte) (("".indexOf(ca[x1]) << 4) | "".indexOf(ca[x1 + 1]));
                    }

                    x2 = key ^ 0x7c;
                    byte b = (byte) (nm[0] ^ 0x58);
                    nm[0] = b;

                    for(x1 = 1; x1 < nm.length; ++x1) {
                        byte x6 = nm[x1];
                        b = (byte) (b ^ x6 ^ x2);
                        nm[x1] = b;
                    }

                    rs = new String(nm, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return rs;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String convertText(String text) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, also when transact
                // or readException throws.
                Parcel data = Parcel.obtain();

                Parcel reply = Parcel.obtain();
                String result;

                try {
                    // The token goes first, then the argument; the order must mirror what
                    // onTransact reads.
                    data.writeInterfaceToken(decodeString("",69));
                    data.writeString(text);
                    // transact returns false when the code is not handled. The default
                    // implementation is then used if one exists; otherwise execution falls through
                    // to readException.
                    if (!this.remote.transact(3, data, reply, 0) &&
                            Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().convertText(text);
                        return result;
                    }

                    // Rethrows an exception that the service side wrote, before the string is
                    // read.
                    reply.readException();
                    result = reply.readString();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String normalizeText(String text) throws RemoteException {
                Parcel data = Parcel.obtain();

                Parcel reply = Parcel.obtain();
                String result;

                try {
                    data.writeInterfaceToken(decodeString("",20));
                    data.writeString(text);
                    // Same layout as convertText, but with code 2.
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().normalizeText(text);
                        return result;
                    }

                    reply.readException();
                    result = reply.readString();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();

                Parcel reply = Parcel.obtain();
                String result;

                try {
                    // Only the token is written, matching code 1 in onTransact, which reads no
                    // argument.
                    data.writeInterfaceToken(decodeString("",15));
                    if (!this.remote.transact(1, data, reply, 0) &&
                            Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getVersion();
                        return result;
                    }

                    reply.readException();
                    result = reply.readString();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
