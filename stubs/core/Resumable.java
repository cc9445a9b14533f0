// Replaces outside code: a suspended caller that can be resumed.
package core;

public class Resumable {
}
