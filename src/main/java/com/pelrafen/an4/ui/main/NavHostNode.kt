/*
 * Maps targets on the shared back stack to screen nodes. NavHostNode is an Appyx node whose
 * children are driven by the BackStack that NavHostView creates and publishes. Content draws the
 * container for the current child, and buildChildNode is invoked for each target that needs a
 * node. Each child is a plain node wrapping one screen composable, and an access check is applied
 * before any type check.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.NavTarget
import com.fendetor.appyx.components.backstack.BackStack
import com.fendetor.appyx.navigation.composable.AppyxNavigationContainer
import com.fendetor.appyx.navigation.modality.NodeContext
import com.fendetor.appyx.navigation.node.Node
import com.fendetor.appyx.navigation.node.node
import timber.log.Timber

/**
 * The backstack is both the component given to Node and the one rendered in Content, so any push
 * or newRoot on it changes which child is shown.
 */
class NavHostNode(
    val backstack: BackStack<NavTarget>,
    nodeContext: NodeContext,
) : Node<NavTarget>(appyxComponent = backstack, nodeContext = nodeContext) {

    @Composable
    override fun Content(modifier: Modifier) {
        // imePadding shrinks the container by the soft keyboard's height, keeping screen content
        // above the keyboard.
        AppyxNavigationContainer(
            appyxComponent = backstack,
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
        )
    }

    /**
     * Logs every build at info level. The branches are tested top to bottom and the first match
     * wins, so a target matching two checks takes the earlier one.
     */
    override fun buildChildNode(navTarget: NavTarget, nodeContext: NodeContext): Node<*> {
        Timber.i("SHOW SCREEN ${navTarget.route} $navTarget")
        // Access is checked before type, so any target with access false, even Login or Profile,
        // gets NoAccessScreenView instead of its own screen.
        return if (!navTarget.access) {
            node(nodeContext) {
                NoAccessScreenView(navTarget)
            }
        } else if (navTarget is NavTarget.Login) {
            node(nodeContext) {
                LoginScreenView(navTarget)
            }
        } else if (navTarget is NavTarget.SettingsScreen) {
            node(nodeContext) {
                SettingsScreenView(navTarget)
            }
        } else if (navTarget is NavTarget.Dashboard) {
            node(nodeContext) {
                DashboardScreenView(navTarget)
            }

        } else if (navTarget is NavTarget.DashboardWidget) {
            node(nodeContext) {
                DashboardWidgetScreenView(navTarget)
            }

        } else if (navTarget is NavTarget.DashboardDialog) {
            node(nodeContext) {
                DashboardDialogView(navTarget)
            }

        } else if (navTarget is NavTarget.Profile) {
            node(nodeContext) {
                ProfileScreenView(navTarget)
            }

        } else if (navTarget is NavTarget.Multicam) {
            // Multicam, Alerts, Dashboards, Actions and the other argument-free screens below
            // receive no target, so nothing carried by those targets reaches their views through
            // this node.
            node(nodeContext) {
                MulticamScreenView()
            }

        } else if (navTarget is NavTarget.Camera) {
            node(nodeContext) {
                CameraScreenView(navTarget)
            }

        } else if (navTarget is NavTarget.Events) {
            node(nodeContext) {
                EventsScreenView(navTarget)
            }

        } else if (navTarget is NavTarget.Alerts) {
            node(nodeContext) {
                AlertsScreenView()
            }

        } else if (navTarget is NavTarget.Dashboards) {
            node(nodeContext) {
                DashboardsScreenView()
            }

        } else if (navTarget is NavTarget.Actions) {
            node(nodeContext) {
                ActionsScreenView()
            }

        } else if(navTarget is NavTarget.Map) {
            node(nodeContext) {
                MapScreenView(navTarget)
            }
        } else if(navTarget is NavTarget.Plan) {
            node(nodeContext) {
                PlanScreenView(navTarget)
            }
        } else if(navTarget is NavTarget.Audit) {
            node(nodeContext) {
                AuditScreenView(navTarget)
            }
        } else if(navTarget is NavTarget.Face) {
            node(nodeContext) {
                FaceScreenView(navTarget)
            }
        } else if(navTarget is NavTarget.Vmda) {
            node(nodeContext) {
                VmdaScreenView(navTarget)
            }
        } else if(navTarget is NavTarget.Auto) {
            node(nodeContext) {
                AutoNavContent(screen = navTarget)
            }
        } else if(navTarget is NavTarget.BarcodeScanner) {
            node(nodeContext) {
                BarcodeScannerScreenView()
            }
        } else if(navTarget is NavTarget.Debug) {
            node(nodeContext) {
                DebugScreenView()
            }
        } else if(navTarget is NavTarget.Persons) {
            node(nodeContext) {
                PersonsScreenView()
            }
        } else if(navTarget is NavTarget.Scaner) {
            node(nodeContext) {
                ScannerScreenView()
            }
        } else if(navTarget is NavTarget.Statistics) {
            node(nodeContext) {
                StatisticsScreenView()
            }
        } else if(navTarget is NavTarget.Bookmarks) {
            node(nodeContext) {
                BookmarksScreenViewContent()
            }

        } else if(navTarget is NavTarget.NotificationsPush) {
            node(nodeContext) {
                PushNotificationsScreenView()
            }

        } else if(navTarget is NavTarget.NotificationsLocal) {
            node(nodeContext) {
                LocalNotificationsScreenView()
            }

        } else{
            // Any NavTarget subtype not listed above, once access is granted, falls through to
            // DefaultScreenView rather than failing.
            node(nodeContext) {
                DefaultScreenView()
            }
        }
    }
}
