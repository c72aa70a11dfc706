/*
 * Defines a three-call Binder interface with a server side and a client side. Stub is subclassed
 * by the service; it dispatches incoming transactions by code (1 isReady, 3 getTag, 4 getName),
 * checks the interface token, calls the matching method and writes the result. Proxy is what
 * asInterface returns for a remote binder; it writes a token, sends the matching code and reads
 * the reply. A reply is a no-exception header followed by an int for isReady or a string for the
 * other two calls.
 */
package app.ipc2;

import android.os.Binder;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteService extends IInterface {

    String getName() throws RemoteException;

    boolean isReady() throws RemoteException;

    String getTag() throws RemoteException;

    abstract class Stub extends Binder implements RemoteService {
        static {
            decryptString("", 43);
        }

        public static RemoteService getDefaultImpl() {
            return null;
        }

        /**
         * Turns each pair of characters into one byte built from their positions in a lookup
         * string. It then undoes an XOR chain over those bytes and decodes them with a charset.
         * Any exception is printed and an empty string is returned.
         */
        private static String decryptString(String ciphertext, int key) {
            try {
                int length = ciphertext.length() / 2;
                char[] textChars = ciphertext.toCharArray();
                byte[] magicNumber = new byte[length];
                // 每两个字符各取 4 位拼成一个字节
                for (int i=0; i<magicNumber.length; i++) {
                    int index = i * 2;
                    int temp = "".indexOf(textChars[index]) << 4;
                    int number = "".indexOf(textChars[index + 1]) | temp;
                    magicNumber[i] = (byte) number;
                }

                // Each byte after the first is XORed with the previous decoded byte and with key ^
                // 0xc. With key 12 that mask is 0, so each output is simply the previous output
                // XOR the input.
                byte magic = (byte) (key ^ 0xc);
                byte chained = (byte) (0x34 ^ magicNumber[0]);
                magicNumber[0] = chained;
                for (int i=1; i<magicNumber.length; i++) {
                    chained = (byte) (chained ^ magicNumber[i] ^ magic);
                    magicNumber[i] = chained;
                }

                return new String(magicNumber, "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "";
        }

        public Stub() {
            // Registers this object as the local implementation under the token. asInterface in
            // the same process then returns it directly instead of a Proxy.
            this.attachInterface(this, decryptString("", 12));
        }

        @Override
        protected boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
            // Codes other than 1, 3 and 4 go to Binder's default handling.
            if (code != 1 && code != 3 && code != 4) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws before any method runs if the caller's token does not match.
            data.enforceInterface(decryptString("", 12));
            if (code == 1) {
                boolean _result = this.isReady();
                // The header must come before the value, because Proxy calls readException before
                // it reads the result.
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            // Code 3 returns the tag; the only other code that reaches this line, 4, returns the
            // name.
            String _result = code == 3 ? this.getTag() : this.getName();
            reply.writeNoException();
            reply.writeString(_result);
            return true;
        }

        public static RemoteService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A same-process binder with a matching local interface is returned as is, which skips
            // parceling. Any other binder is wrapped in a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(decryptString("", 12));
            if (((iin != null) && (iin instanceof RemoteService))) {
                return ((RemoteService) iin);
            }
            return new RemoteService.Stub.Proxy(obj);
        }

        static final class Proxy implements RemoteService {
            private android.os.IBinder remote;

            Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }
            private static String decryptString(String ciphertext, int key) {
                try {
                    int length = ciphertext.length() / 2;
                    char[] textChars = ciphertext.toCharArray();
                    byte[] magicNumber = new byte[length];
                    // 每两个字符各取 4 位拼成一个字节
                    for (int i=0; i<magicNumber.length; i++) {
                        int index = i * 2;
                        int temp = "".indexOf(textChars[index]) << 4;
                        int number = "".indexOf(textChars[index + 1]) | temp;
                        magicNumber[i] = (byte) number;
                    }

                    // Uses the same chaining as Stub's routine but with its own constants: the
                    // first byte is XORed with 0x55 and the mask is key ^ 27.
                    byte magic = (byte) (key ^ 27);
                    byte chained = (byte) (0x55 ^ magicNumber[0]);
                    magicNumber[0] = chained;
                    for (int i=1; i<magicNumber.length; i++) {
                        chained = (byte) (chained ^ magicNumber[i] ^ magic);
                        magicNumber[i] = chained;
                    }

                    return new String(magicNumber, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return "";
            }

            @Override
            public final android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public final String getName() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decryptString("", 84));
                    // Code 4 is dispatched to getName on the Stub side, and flags 0 makes the call
                    // wait for the reply.
                    boolean _status = remote.transact(4, _data, _reply, 0);
                    // transact returns false when the remote did not handle the code. Only then,
                    // and only if a default implementation exists, is that implementation used
                    // instead.
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().getName();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    // Both parcels go back to the pool on every path, including the early return
                    // and any exception.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String getTag() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decryptString("", 101));
                    boolean _status = remote.transact(3, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().getTag();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final boolean isReady() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(decryptString("", 10));
                    boolean _status = remote.transact(1, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().isReady();
                    }
                    _reply.readException();
                    // Stub writes 1 for true and 0 for false, so any non-zero int reads as true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

        }
    }
}
