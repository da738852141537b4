// Stand-in for the type of FirebaseMessaging.l, the messaging library's shared delivery-report
// transport. Nothing is reported here, so it has no members.
package u1;

public final class G_2 {
}
